/*
 * Binds the plan-editing data source to BaseRepository without adding members.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import com.galvalin.mvvm.repository.BaseRepository

class EditPlanRepository(dataSource: EditPlanDataSource) :
    BaseRepository<EditPlanDataSource>(dataSource) {

}
