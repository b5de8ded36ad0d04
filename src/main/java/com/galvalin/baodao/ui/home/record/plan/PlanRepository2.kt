/*
 * Thin wrapper over a PlanRepository data source that renames its four calls for the view layer.
 */
package com.galvalin.baodao.ui.home.record.plan

import io.reactivex.Observable
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class PlanRepository2(dataSource: PlanRepository) : BaseRepository<PlanRepository>(dataSource) {
    fun getUserPlanList(): Observable<String> = dataSource.loadPlans()

    fun uploadUpdatePlans(planInfo: String): Observable<String> = dataSource.batchSaveOrUpdatePlan(planInfo)

    /**
     * When the source already sets a scheduler, that one wins, since the subscribeOn nearest the
     * source takes effect.
     */
    fun deletePlans(ids: String): Observable<String> = dataSource.deletePlanByIds(ids).subscribeOn(Schedulers.io())

    fun delayPlan(id: String, planday: String): Observable<String> = dataSource.updatePlanDay(id, planday).subscribeOn(Schedulers.io())
}
