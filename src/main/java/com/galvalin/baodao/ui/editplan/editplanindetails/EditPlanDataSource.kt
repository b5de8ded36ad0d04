/*
 * Declares the data-source contract for plan editing; it adds nothing to DataSource.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import com.galvalin.mvvm.repository.DataSource

interface EditPlanDataSource: DataSource {


}
