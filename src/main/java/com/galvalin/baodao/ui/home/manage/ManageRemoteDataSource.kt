/*
 * Implements the data source with the shared Retrofit instance, subscribing each request on the IO
 * scheduler so network work never starts on the caller's thread.
 */
package com.galvalin.baodao.ui.home.manage

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ManageRemoteDataSource : ManageDataSource {
    override fun getManageHome(): Observable<String> {
        return RetrofitFactory.instance
            .getManageHome()
            .subscribeOn(Schedulers.io())
    }

    override fun getBannerList2(): Observable<String> {
        return RetrofitFactory.instance
            .getBannerList2()
            .subscribeOn(Schedulers.io())
    }
}
