/*
 * Implements MyLogDataSource by passing each argument unchanged to the matching
 * RetrofitFactory.instance call. It returns that Observable with subscribeOn(Schedulers.io()), so
 * the subscription, and with it the request, starts on RxJava's io scheduler instead of the
 * caller's thread. No method here parses or changes the emitted Strings; decoding is left to
 * subscribers.
 */
package com.galvalin.baodao.ui.home.record.mylog

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyLogRemoteDataSource : MyLogDataSource {

    override fun getMyAlreadyData(date: String): Observable<String> =
        RetrofitFactory.instance.getMyAlreadyData(date)
                .subscribeOn(Schedulers.io())

    override fun getTeamMonthWrite(date: String): Observable<String> =
        RetrofitFactory.instance.getTeamMonthWrite(date)
                .subscribeOn(Schedulers.io())

    /**
     * The params map is forwarded as given; which keys it holds is decided by the caller.
     */
    override fun replyComment(params: Map<String, String>): Observable<String> =
        RetrofitFactory.instance.replyComment(params)
            .subscribeOn(Schedulers.io())

    override fun getUserMemberAlreadyShare(userId: String, date: String): Observable<String>{
        return RetrofitFactory.instance.getUserMemberAlreadyShare(userId, date)
                .subscribeOn(Schedulers.io())
    }

    override fun getMonthWriteDailyAndPlan(userId: String, monthTime: String): Observable<String>{
        return RetrofitFactory.instance.getMonthWriteDailyAndPlan(userId, monthTime)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The Int type is handed through unchanged.
     */
    override fun getTempMemberAlreadyShare(userId: String, date: String, type: Int): Observable<String>{
        return RetrofitFactory.instance.getTempMemberAlreadyShare(userId, date, type)
                .subscribeOn(Schedulers.io())
    }

}
