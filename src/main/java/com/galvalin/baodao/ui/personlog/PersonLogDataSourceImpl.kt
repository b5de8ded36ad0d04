/*
 * Implements PersonLogDataSource by forwarding every call to the shared RetrofitFactory.instance
 * service and subscribing it on the RxJava IO scheduler, so the request runs off the calling
 * thread once something subscribes. No parsing, caching or error handling happens here; the raw
 * string Observable passes straight through to the caller.
 */
package com.galvalin.baodao.ui.personlog

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PersonLogDataSourceImpl : PersonLogDataSource {
    override fun getDailyCommentPage2(date: String, userId: String): Observable<String> {
        // The service's getDailyCommentPage takes two more arguments than this method has; they
        // are fixed to 1 and 9999 here, so callers cannot vary them.
        return RetrofitFactory.instance.getDailyCommentPage(date, userId,1,9999).subscribeOn(Schedulers.io())
    }

    override fun commentCheck(): Observable<String> {
        return RetrofitFactory.instance.commentCheck().subscribeOn(Schedulers.io())
    }

    override fun getCommentGifImg(): Observable<String> {
        return RetrofitFactory.instance.getCommentGifImg().subscribeOn(Schedulers.io())
    }

    override fun getMonthWriteDailyAndPlan(userId: String, monthTime: String): Observable<String> {
        return RetrofitFactory.instance.getMonthWriteDailyAndPlan(userId, monthTime).subscribeOn(Schedulers.io())
    }

    override fun getTempMemberAlreadyData(userId: String, date: String): Observable<String> {
        return RetrofitFactory.instance.getTempMemberAlreadyData(userId, date).subscribeOn(Schedulers.io())
    }

    override fun getUserMemberAlreadyShare(userId: String, date: String): Observable<String> {
        return RetrofitFactory.instance.getUserMemberAlreadyShare(userId, date).subscribeOn(Schedulers.io())
    }

    override fun replyComment(params: Map<String, String>): Observable<String> {
        return RetrofitFactory.instance.replyComment(params).subscribeOn(Schedulers.io())
    }

    override fun saveComment(params: Map<String, String>): Observable<String> {
       return RetrofitFactory.instance.saveComment(params).subscribeOn(Schedulers.io())
    }

}
