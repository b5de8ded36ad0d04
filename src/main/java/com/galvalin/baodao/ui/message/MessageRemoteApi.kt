/*
 * Implements MessageApi by forwarding each call to the matching method on
 * RetrofitFactory.instance. Each method then adds subscribeOn(Schedulers.io()), so the request
 * starts on an RxJava IO thread once someone subscribes. Nothing here calls observeOn, so results
 * reach subscribers on that background thread. Any subscriber that touches views must switch
 * threads itself. No method changes its arguments or the response string, and errors travel down
 * the returned stream unchanged.
 */
package com.galvalin.baodao.ui.message

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MessageRemoteApi : MessageApi{
    /**
     * page is nullable and is passed to the Retrofit call exactly as given, null included.
     */
    override fun getMessageHome(userId: String, page: Int?): Observable<String> {
        return RetrofitFactory.instance.getMessageHome(userId, page).subscribeOn(Schedulers.io())
    }

    /**
     * px is required here, unlike the nullable page and day parameters of the other list calls.
     */
    override fun getMessagePage(userId: String, px: Int): Observable<String> {
        return RetrofitFactory.instance.getMessagePage(userId, px).subscribeOn(Schedulers.io())
    }

    override fun getBirthdayList(userId: String, day: Int?): Observable<String> {
        return RetrofitFactory.instance.getBirthdayList(userId, day).subscribeOn(Schedulers.io())
    }

    override fun getHolidayList(userId: String, day: Int?): Observable<String> {
        return RetrofitFactory.instance.getHolidayList(userId, day).subscribeOn(Schedulers.io())
    }

    override fun updateReadMessage(id: String): Observable<String> {
        return RetrofitFactory.instance.updateReadMessage(id).subscribeOn(Schedulers.io())
    }

    override fun deleteMessage(id: String): Observable<String> {
        return RetrofitFactory.instance.deleteMessage(id).subscribeOn(Schedulers.io())
    }

    override fun updateAllRead(): Observable<String> {
        return RetrofitFactory.instance.updateAllRead().subscribeOn(Schedulers.io())
    }

    override fun deleteAll(): Observable<String> {
        return RetrofitFactory.instance.deleteAll().subscribeOn(Schedulers.io())
    }
}
