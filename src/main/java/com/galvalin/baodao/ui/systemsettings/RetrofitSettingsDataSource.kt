/*
 * Implements SettingsDataSource by handing both calls to the shared RetrofitFactory.instance
 * service and subscribing on the RxJava io scheduler, so the network work leaves the caller's
 * thread.
 */
package com.galvalin.baodao.ui.systemsettings

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RetrofitSettingsDataSource : SettingsDataSource {

    override fun getMessageSetting(userId: String): Observable<String> = RetrofitFactory.instance.getMessageSetting(userId)
        .subscribeOn(Schedulers.io())

    override fun updateSetting(id: String, isOpen: Int): Observable<String> = RetrofitFactory.instance.updateSetting(id, isOpen)
        .subscribeOn(Schedulers.io())
}
