/*
 * Fetches the team list as one raw string from the shared Retrofit service, subscribing on the
 * RxJava io scheduler.
 */
package com.galvalin.baodao.ui.choosegroup

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class ChooseGroupRemoteSource : ChooseGroupDataSource {
    // 在 io 线程订阅
    override
    fun getTeamDatumList(): Observable<String> =
        RetrofitFactory.instance.getTeamDatumList().subscribeOn(Schedulers.io())
}
