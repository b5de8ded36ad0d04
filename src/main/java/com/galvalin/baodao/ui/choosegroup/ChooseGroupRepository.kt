/*
 * Passes team-list requests to its data source, adding an io subscribeOn; in RxJava the
 * subscribeOn nearest the source takes effect.
 */
package com.galvalin.baodao.ui.choosegroup

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class ChooseGroupRepository(dataSource: ChooseGroupDataSource) : BaseRepository<ChooseGroupDataSource>(dataSource) {
    // 在 io 线程订阅
    fun getTeamDatumList(): Observable<String> =
        dataSource.getTeamDatumList().subscribeOn(Schedulers.io())
}
