/*
 * Implements VipDataSource by forwarding each call with unchanged arguments to the shared
 * RetrofitFactory instance. Every returned Observable subscribes on the IO scheduler, so the
 * request runs off the caller's thread.
 */
package com.galvalin.baodao.ui.vip

import io.reactivex.Observable
import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class VipRemoteDataSource: VipDataSource {
    override fun getUserInfo(userId: String): Observable<String> {
        return RetrofitFactory.instance.getUserInfo(userId).subscribeOn(Schedulers.io())
    }

    override fun getVipSettting(): Observable<String> {
        return RetrofitFactory.instance.getVipSettting().subscribeOn(Schedulers.io())
    }

    override fun recharge(vipSettingId: String,payType:String): Observable<String> {
        return RetrofitFactory.instance.recharge(vipSettingId,payType).subscribeOn(Schedulers.io())
    }

}
