/*
 * Implements the sync data source by passing each call to the shared RetrofitFactory API instance
 * with subscribeOn(Schedulers.io()). The request therefore runs on the IO scheduler whatever
 * thread subscribes, and callers still choose where results are observed.
 */
package com.galvalin.baodao.ui.home.syn

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SynDailyRemoteDataSource : SynDailyDataSource {
    override fun bathSaveOrUpdateDaily(userId: String, body: String): Observable<String> {
        return RetrofitFactory.instance.bathSaveOrUpdateDaily(userId, body).subscribeOn(Schedulers.io())
    }

    override fun batchSaveOrUpdatePlan(planInfo: String): Observable<String> {
        return RetrofitFactory.instance.batchSaveOrUpdatePlan(planInfo).subscribeOn(Schedulers.io())
    }

    override fun deletePlanByIds(ids: String): Observable<String> {
        return RetrofitFactory.instance.deletePlanByIds(ids).subscribeOn(Schedulers.io())
    }

    override fun getUpdatePlanList2(updateTime: String): Observable<String> {
        // Unlike the other calls, this one sends the fixed strings "999999" and "1" along with the
        // time. It maps onto the API's getUpdatePlanList.
        return RetrofitFactory.instance.getUpdatePlanList(updateTime,"999999","1").subscribeOn(Schedulers.io())
    }

    override fun batchDeleteDaily(ids: String): Observable<String> {
        return RetrofitFactory.instance.batchDeleteDaily(ids).subscribeOn(Schedulers.io())
    }

}
