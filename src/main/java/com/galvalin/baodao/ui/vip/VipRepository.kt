/*
 * Exposes the VIP calls to the view model, delegating each directly to the injected VipDataSource
 * without changing results.
 */
package com.galvalin.baodao.ui.vip

import io.reactivex.Observable
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class VipRepository(dataSource: VipDataSource) : BaseRepository<VipDataSource>(dataSource) {
    /**
     * Adds a subscribeOn to the IO scheduler on top of the data source's own.
     */
    fun getUserInfo(userId: String): Observable<String> = dataSource.getUserInfo(userId)
            .subscribeOn(Schedulers.io())

    fun getVipSettting(): Observable<String> = dataSource.getVipSettting()

    fun recharge(vipSettingId: String,payType:String): Observable<String> = dataSource.recharge(vipSettingId,payType)

}
