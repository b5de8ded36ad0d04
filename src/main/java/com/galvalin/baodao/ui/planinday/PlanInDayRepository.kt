/*
 * Exposes plan saving, deletion and monthly fetching over a PlanInDayApi source and passes the
 * string arguments through unchanged.
 */
package com.galvalin.baodao.ui.planinday

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class PlanInDayRepository(dataSource: PlanInDayApi) :
    BaseRepository<PlanInDayApi>(dataSource) {

    /**
     * Adds no subscribeOn here and leaves the thread to the data source.
     */
    fun saveOrUpdatePlans(planInfo: String): Observable<String> = dataSource.batchSaveOrUpdatePlan(planInfo)

    /**
     * In RxJava the subscribeOn nearest the source wins, so with PlanInDayRemoteDataSource this
     * extra io call changes nothing.
     */
    fun deletePlans(ids: String): Observable<String> =
        dataSource.deletePlanByIds(ids).subscribeOn(Schedulers.io())

    fun fetchMonthPlans(month: String): Observable<String> =
        dataSource.getMonthPlanWrite(month).subscribeOn(Schedulers.io())
}
