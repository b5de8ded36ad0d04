/*
 * Implements PlanInDayApi by forwarding each call to the shared Retrofit service from
 * RetrofitFactory. Each request is subscribed on the io scheduler, so the network work runs there
 * instead of on the subscriber's thread.
 */
package com.galvalin.baodao.ui.planinday

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class PlanInDayRemoteDataSource : PlanInDayApi {

    override fun batchSaveOrUpdatePlan(planInfo: String): Observable<String> =
        RetrofitFactory.instance.batchSaveOrUpdatePlan(planInfo).subscribeOn(Schedulers.io())

    //批量删除
    override fun deletePlanByIds(ids: String): Observable<String> =
        RetrofitFactory.instance.deletePlanByIds(ids).subscribeOn(Schedulers.io())

    //按月获取计划列表
    override fun getMonthPlanWrite(month: String): Observable<String> =
        RetrofitFactory.instance.getMonthPlanWrite(month).subscribeOn(Schedulers.io())

}
