/*
 * Passes each request straight to the injected HomeDataSource; fetchUserMenu also sets the IO
 * scheduler itself, so it stays off the caller's thread even if the source sets none.
 */
package com.galvalin.baodao.ui.home

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HomeRepository(dataSource: HomeDataSource) : BaseRepository<HomeDataSource>(dataSource) {

    fun fetchDaily(): Observable<String> {
        return dataSource.getDaily()
    }

    fun fetchUserMenu(): Observable<String> {
        return dataSource.getUserMenu().subscribeOn(Schedulers.io())
    }

    fun fetchUserPlans(): Observable<String> {
        return dataSource.getUserPlans()
    }
}
