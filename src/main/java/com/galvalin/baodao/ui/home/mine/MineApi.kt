package com.galvalin.baodao.ui.home.mine

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

/**
 * Every call emits the raw response text; parsing is left to the caller. Only nickName may be
 * null.
 */
interface MineApi : DataSource {
    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: String): Observable<String>


    /**
     * 修改我的信息
     */
    fun updateProfile(nickName: String?, realName: String, email: String, gender: Int, company: String,
                      position: String, address: String, birthday: String, remark: String, avatar: String): Observable<String>

    /*
    * 获取空间设置
    */
    fun getSpacePaySetting(): Observable<String>

    /*
    * 空间续费
    */
    fun requestPay(orderNo: String, coinPrice: String, desc: String): Observable<String>
}
