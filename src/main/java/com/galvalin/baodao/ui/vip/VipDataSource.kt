/*
 * Declares the VIP backend calls for user info, plan settings and recharge, each returning the raw
 * String response.
 */
package com.galvalin.baodao.ui.vip

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface VipDataSource: DataSource {

    fun getUserInfo(userId: String): Observable<String>


    /**
     * VIP充值明细
     */
    fun getVipSettting(): Observable<String>

    fun recharge(vipSettingId: String,payType:String): Observable<String>
}
