package com.galvalin.baodao.ui.vip

import c.a.o
import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

/**
 * Each request subscribes on Schedulers.io(), so network work runs off the subscribing thread.
 * Callers choose where results are observed.
 */
class VipRemoteDataSource: VipDataSource {
    override fun getUserInfo(userId: String): o<String> {
        return RetrofitFactory.instance.getUserInfo(userId).subscribeOn(Schedulers.io())
    }

    override fun getVipSettting(): o<String> {
        return RetrofitFactory.instance.getVipSettting().subscribeOn(Schedulers.io())
    }

    override fun recharge(vipSettingId: String,payType:String): o<String> {
        return RetrofitFactory.instance.recharge(vipSettingId,payType).subscribeOn(Schedulers.io())
    }

}
