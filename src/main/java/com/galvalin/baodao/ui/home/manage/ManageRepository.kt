/*
 * Passes both calls through to the data source that BaseRepository holds.
 */
package com.galvalin.baodao.ui.home.manage

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ManageRepository(remote: ManageDataSource) : BaseRepository<ManageDataSource>(remote) {

    fun fetchManageHome(): Observable<String> {
        return dataSource.getManageHome()
            .subscribeOn(Schedulers.io())
    }

    fun fetchBannerList(): Observable<String> {
        // The stream is returned unchanged, so its threading comes from the data source.
        return dataSource.getBannerList2()
    }

}
