/*
 * Fetches home data through the shared RetrofitFactory instance, passing fixed arguments to the
 * daily and plan calls. Each returned Observable subscribes on the IO scheduler, so the request
 * runs off the caller's thread.
 */
package com.galvalin.baodao.ui.home

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HomeRemoteDataSource : HomeDataSource {
    override fun getDaily(): Observable<String> {
        return RetrofitFactory.instance
                .getHomeDaily("480", "")
                .subscribeOn(Schedulers.io())
    }

    override fun getUserPlans(): Observable<String> {
        return RetrofitFactory.instance.getUserPlanList("999999","1")
                .subscribeOn(Schedulers.io())
    }

    override fun getUserMenu(): Observable<String> {
        return RetrofitFactory.instance.getUserMenu().subscribeOn(Schedulers.io())
    }
}
