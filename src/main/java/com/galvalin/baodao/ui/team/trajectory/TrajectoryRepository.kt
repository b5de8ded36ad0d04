/*
 * Repository over a TrajectoryApi data source that forwards growth report requests and puts their
 * subscription on the RxJava io scheduler.
 */
package com.galvalin.baodao.ui.team.trajectory

import io.reactivex.Observable
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class TrajectoryRepository(dataSource:TrajectoryApi) : BaseRepository<TrajectoryApi>(dataSource) {
    fun getGrowthReport(userId: String, chartType: Int, segmentIndex:Int):Observable<String>{

       return dataSource.getGrowthReport(userId, chartType, segmentIndex)
                .subscribeOn(Schedulers.io())

    }

}
