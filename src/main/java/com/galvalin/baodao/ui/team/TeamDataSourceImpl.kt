/*
 * Implements TeamDataSource by passing each call, with its arguments unchanged, to
 * RetrofitFactory.instance. Every returned Observable gets subscribeOn(Schedulers.io()), so
 * subscribing from the main thread moves the subscription work onto RxJava's IO scheduler.
 */
package com.galvalin.baodao.ui.team

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class TeamDataSourceImpl : TeamDataSource{
    /**
     * The flag is passed on untouched; this layer does no checking of ids or flag values, so empty
     * strings reach the service as they are.
     */
    override fun followUser(beUserId: String,flag:Int): Observable<String> = RetrofitFactory.instance.followUser(beUserId,flag).subscribeOn(Schedulers.io())

    override fun saveGroup(userId: String, groupName: String): Observable<String> =RetrofitFactory.instance.saveGroup(userId,groupName).subscribeOn(Schedulers.io())

    override fun getCompanyHome(userId: String): Observable<String> =RetrofitFactory.instance.getCompanyHome(userId).subscribeOn(Schedulers.io())
    override fun deleteGroup(id: String): Observable<String> =RetrofitFactory.instance.deleteGroup(id).subscribeOn(Schedulers.io())
    override fun deleteGroupUser(groupUserIds: String): Observable<String> =RetrofitFactory.instance.deleteGroupUser(groupUserIds).subscribeOn(Schedulers.io())
    override fun deleteUser(userId: String, deleteUserId: String): Observable<String> = RetrofitFactory.instance.deleteUser(userId,deleteUserId).subscribeOn(Schedulers.io())
}
