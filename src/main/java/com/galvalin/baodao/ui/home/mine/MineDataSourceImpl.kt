/*
 * Implements MineApi by passing each call to the shared RetrofitFactory.instance service and
 * returning its Observable<String> with subscription moved onto the RxJava io scheduler, so the
 * request starts on a background thread when subscribed. No result is parsed or cached here.
 */
package com.galvalin.baodao.ui.home.mine

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Has no state, so one instance can serve any number of repositories.
 */
class MineDataSourceImpl : MineApi {
    override fun updateProfile(
        userId: String, name: String, headImg: String, sex: Int, companyName: String, deptId: String, superiorPhone: String, position: String, inductionTime: String, teacher: String): Observable<String> {
        return RetrofitFactory.instance.updateInfo(userId, name, headImg,sex,companyName,deptId,superiorPhone,position,inductionTime).subscribeOn(Schedulers.io())
    }

    override fun requestPay(libId: String, settingId: String, payType: String): Observable<String> {
        return RetrofitFactory.instance.rechargeTeamLib(settingId, payType).subscribeOn(Schedulers.io())
    }

    override fun getUserInfo(userId: String) : Observable<String> {
        return RetrofitFactory.instance.getUserInfo(userId).subscribeOn(Schedulers.io())
    }

    /**
     * Takes no arguments and returns the raw response string for MineRepository to pass on.
     */
    override fun getSpacePaySetting() : Observable<String> {
        return RetrofitFactory.instance.getSpacePaySetting().subscribeOn(Schedulers.io())
    }
}
