/*
 * Implements FileLibaryApi by forwarding each call to the RetrofitFactory singleton. Each call is
 * subscribed on Schedulers.io(), so the network request starts off the subscribing thread.
 * Responses reach callers as raw Strings with no parsing here.
 */
package com.galvalin.baodao.ui.home.filelibrary

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FileLibaryRemoteApi : FileLibaryApi{
    override fun getFileTypeSetting(): Observable<String> = RetrofitFactory.instance.getFileTypeSetting().subscribeOn(Schedulers.io())

    override fun getDatumDetails(id: String): Observable<String> = RetrofitFactory.instance.getDatumDetails(id).subscribeOn(Schedulers.io())

    override fun rechargeTeamLib3(libId: String, settingId: String, payType: String): Observable<String> = RetrofitFactory.instance.rechargeTeamLib(settingId,payType).subscribeOn(Schedulers.io())

    override fun updateRead(id: String): Observable<String> = RetrofitFactory.instance.updateRead(id).subscribeOn(Schedulers.io())

    /**
     * The overload is chosen by argument count, and both ids are passed to RetrofitFactory in the
     * same order they arrive.
     */
    override fun updateRead(libId: String, id: String): Observable<String> = RetrofitFactory.instance.updateRead(libId, id).subscribeOn(Schedulers.io())

    override fun getDatumHome(): Observable<String> = RetrofitFactory.instance.getDatumHome().subscribeOn(Schedulers.io())

    override fun getTeamDatumList(): Observable<String> = RetrofitFactory.instance.getTeamDatumList().subscribeOn(Schedulers.io())

}
