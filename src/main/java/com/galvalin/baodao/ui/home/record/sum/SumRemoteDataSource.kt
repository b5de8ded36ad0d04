/*
 * Backs SumDataSource with the shared Retrofit service: each method maps to one endpoint and
 * subscribes on the IO scheduler so network work stays off the calling thread.
 */
package com.galvalin.baodao.ui.home.record.sum

import io.reactivex.Observable
import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class SumRemoteDataSource : SumDataSource {

    override fun fetchHomeDaily(): Observable<String> {
        // The daily fetch sends two fixed arguments.
        return RetrofitFactory.instance.getHomeDaily("480", "")
                .subscribeOn(Schedulers.io())
    }

    override fun batchDeleteDaily(ids: String): Observable<String> {
        return RetrofitFactory.instance.batchDeleteDaily(ids).subscribeOn(Schedulers.io())
    }

    override fun bathSaveOrUpdateDaily(userId: String, body: String): Observable<String> {
        return RetrofitFactory.instance.bathSaveOrUpdateDaily(userId, body)
                .subscribeOn(Schedulers.io())
    }
}
