/*
 * Wraps the data source's plan-day update and monthly plan query, subscribing each on the IO
 * scheduler; callers still choose the thread on which results are observed.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class EditPlanRepository(dataSource: EditPlanDataSource) : BaseRepository<EditPlanDataSource>(dataSource) {

    fun updatePlanDay2(id:String,planday:String) =
            dataSource.updatePlanDay(id,planday)
                    .subscribeOn(Schedulers.io())

    fun getMonthPlans(month:String) =
            dataSource.getMonthPlanWrite(month)
                    .subscribeOn(Schedulers.io())

}
