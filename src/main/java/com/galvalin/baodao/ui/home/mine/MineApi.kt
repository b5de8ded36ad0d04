package com.galvalin.baodao.ui.home.mine

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

/**
 * Every call emits the raw response text; parsing is left to the caller.
 */
interface MineApi : DataSource {
    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: String): Observable<String>


    /**
     * 修改我的信息
     */
    fun updateProfile(userId: String, name: String, headImg: String, sex: Int, companyName: String,
                      deptId: String, superiorPhone: String, position: String, inductionTime: String, teacher: String): Observable<String>

    /*
    * 获取空间设置
    */
    fun getSpacePaySetting(): Observable<String>

    /*
    * 空间续费
    */
    fun requestPay(libId: String, settingId: String, payType: String): Observable<String>
}
