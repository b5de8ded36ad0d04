/*
 * Fetches user info through the Retrofit service from RetrofitFactory, subscribing on the io
 * scheduler.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteLaunchDataSource:LaunchDataSource{
    override fun getUserInfo(userId: String): Observable<String> {
        return RetrofitFactory.instance.getUserInfo(userId).subscribeOn(Schedulers.io())
    }
}
