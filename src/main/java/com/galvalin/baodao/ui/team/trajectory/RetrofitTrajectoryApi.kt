package com.galvalin.baodao.ui.team.trajectory

import c.a.o
import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class RetrofitTrajectoryApi : TrajectoryApi{
    override fun getGrowthReport(userId: String, chartType: Int, segmentIndex: Int): o<String> {
        // This also subscribes on IO. The repository adds another subscribeOn, and the one nearest
        // the source wins.
        return RetrofitFactory.instance.getGrowthReport(userId, chartType, segmentIndex)
                .subscribeOn(Schedulers.io())

    }
}
