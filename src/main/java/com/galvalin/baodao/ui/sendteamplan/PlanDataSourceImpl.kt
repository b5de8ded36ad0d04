/*
 * Sends a plan string through the shared Retrofit client's batch save-or-update call, subscribing
 * on RxJava's IO scheduler.
 */
package com.galvalin.baodao.ui.sendteamplan

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PlanDataSourceImpl : SendTeamPlanService {

    override fun batchSaveOrUpdatePlan(planInfo: String): Observable<String> {
        return RetrofitFactory.instance.batchSaveOrUpdatePlan(planInfo).subscribeOn(Schedulers.io())
    }
}
