/*
 * Implements PlanRepository by calling the shared Retrofit service, one endpoint per method, and
 * returns each call as an Observable of the response string, subscribed on the IO scheduler so the
 * request runs off the caller's thread.
 */
package com.galvalin.baodao.ui.home.record.plan

import io.reactivex.Observable
import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class PlanRemoteDataSource : PlanRepository {

    override fun loadPlans(): Observable<String> {
        // The list request always passes the same two fixed arguments.
        return RetrofitFactory.instance.getUserPlanList("999999", "1")
                .subscribeOn(Schedulers.io())
    }

    override fun batchSaveOrUpdatePlan(planInfo: String): Observable<String> {
        return RetrofitFactory.instance.batchSaveOrUpdatePlan(planInfo)
                .subscribeOn(Schedulers.io())
    }

    override fun deletePlanByIds(ids: String): Observable<String> {
        return RetrofitFactory.instance.deletePlanByIds(ids)
                .subscribeOn(Schedulers.io())
    }

    override fun updatePlanDay(id: String, planday: String): Observable<String> {
        return RetrofitFactory.instance.updatePlanDay(id, planday)
                .subscribeOn(Schedulers.io())
    }
}
