/*
 * Implements the plan-editing data source with no members of its own.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

class EditPlanDataSourceImpl: EditPlanDataSource {


}
