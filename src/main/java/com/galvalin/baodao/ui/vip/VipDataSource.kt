package com.galvalin.baodao.ui.vip

import c.a.o
import com.galvalin.mvvm.repository.DataSource

/**
 * Every call yields a String result. Callers parse it.
 */
interface VipDataSource: DataSource {

    fun getUserInfo(userId: String): o<String>


    /**
     * VIP充值明细
     */
    fun getVipSettting(): o<String>

    fun recharge(vipSettingId: String,payType:String): o<String>
}
