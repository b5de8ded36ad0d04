/*
 * Implements the API by handing each call to the shared Retrofit service instance. It also applies
 * subscribeOn(Schedulers.io()), so the request work is subscribed on an IO thread rather than the
 * caller's.
 */
package com.galvalin.baodao.ui.addteamdatum

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AddTeamDatumApiImpl : AddTeamDatumApi {
    override fun createTeamLib(name: String): Observable<String> =
       RetrofitFactory.instance.createTeamLib(name).subscribeOn(Schedulers.io())

    override fun getCompanyHome(userId: String): Observable<String> =
        RetrofitFactory.instance.getCompanyHome(userId).subscribeOn(Schedulers.io())

    override fun addUserInDatum(libId: String, ids: String): Observable<String> =
        RetrofitFactory.instance.addUserInDatum(libId, ids).subscribeOn(Schedulers.io())
}
