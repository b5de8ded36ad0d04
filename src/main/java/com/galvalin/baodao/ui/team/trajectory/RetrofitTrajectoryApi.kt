/*
 * Network-backed TrajectoryApi that passes the growth report call to the shared Retrofit service
 * and subscribes it on the io scheduler.
 */
package com.galvalin.baodao.ui.team.trajectory

import io.reactivex.Observable
import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class RetrofitTrajectoryApi : TrajectoryApi{
    override fun getGrowthReport(userId: String, chartType: Int, segmentIndex: Int): Observable<String> {
        return RetrofitFactory.instance.getGrowthReport(userId, chartType, segmentIndex)
                .subscribeOn(Schedulers.io())

    }
}
