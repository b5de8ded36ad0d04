/*
 * Implements ChoosePersonRepository2 by passing each call's arguments unchanged to the shared
 * RetrofitFactory.instance service.
 */
package com.galvalin.baodao.ui.chooseperson

import com.galvalin.baodao.api.RetrofitFactory

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ChoosePersonRepositoryImpl : ChoosePersonRepository2 {
    /**
     * subscribeOn(Schedulers.io()) makes each request run on the IO scheduler once subscribed, so
     * callers must switch threads themselves before touching views.
     */
    override fun getCompanyHome(userId: String): Observable<String> =
        RetrofitFactory.instance.getCompanyHome(userId).subscribeOn(Schedulers.io())

    override fun getCanRootGroupUsers(libId: String): Observable<String> =
        RetrofitFactory.instance.getCanRootGroupUsers(libId).subscribeOn(Schedulers.io())

    override fun getRemindUserList(date: String): Observable<String> =
        RetrofitFactory.instance.getRemindUserList(date).subscribeOn(Schedulers.io())

    override fun addUserInDatum(libId: String, ids: String): Observable<String> =
        RetrofitFactory.instance.addUserInDatum(libId, ids).subscribeOn(Schedulers.io())

    override fun remindUser(ids: String, type: Int, date: String): Observable<String> =
        RetrofitFactory.instance.remindUser(ids, type, date).subscribeOn(Schedulers.io())
}
