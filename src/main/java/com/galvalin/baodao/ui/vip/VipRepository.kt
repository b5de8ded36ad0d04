package com.galvalin.baodao.ui.vip

import c.a.o
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class VipRepository(dataSource: VipDataSource) : BaseRepository<VipDataSource>(dataSource) {
    /**
     * Only this method adds subscribeOn here. The remote source already puts all three calls on
     * io.
     */
    fun getUserInfo(userId: String): o<String> = dataSource.getUserInfo(userId)
            .subscribeOn(Schedulers.io())

    fun getVipSettting(): o<String> = dataSource.getVipSettting()

    fun recharge(vipSettingId: String,payType:String): o<String> = dataSource.recharge(vipSettingId,payType)

}
