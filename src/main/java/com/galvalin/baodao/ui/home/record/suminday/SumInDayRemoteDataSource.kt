/*
 * Implements SumInDayApi over the shared Retrofit service. Each call is forwarded unchanged and
 * subscribed on the RxJava IO scheduler, so the network request runs off the calling thread.
 */
package com.galvalin.baodao.ui.home.record.suminday

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SumInDayRemoteDataSource : SumInDayApi {

    override fun getMonthWrite(month: String): Observable<String> {
        return RetrofitFactory.instance.getMonthWrite(month).subscribeOn(Schedulers.io())
    }

    override fun batchDeleteDaily(ids: String): Observable<String> {
        return RetrofitFactory.instance.batchDeleteDaily(ids).subscribeOn(Schedulers.io())
    }

    override fun bathSaveOrUpdateDaily(userId: String, body: String): Observable<String> {
        return RetrofitFactory.instance.bathSaveOrUpdateDaily(userId, body).subscribeOn(Schedulers.io())
    }

}
