/*
 * Gives the sync view model its upload, delete and fetch calls, mostly by passing them through to
 * the data source. The two save methods return the data source's Observable unchanged, while the
 * others add subscribeOn(Schedulers.io()). getUpdateDailyList2 calls RetrofitFactory directly
 * instead of going through the data source.
 */
package com.galvalin.baodao.ui.home.syn

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SynRepository(dataSource: SynDailyDataSource) : BaseRepository<SynDailyDataSource>(dataSource) {
    fun saveDailyBatch(userId: String, body: String): Observable<String> {
        return dataSource.bathSaveOrUpdateDaily(userId, body)
    }

    fun savePlanBatch(planInfo: String): Observable<String> {
        return dataSource.batchSaveOrUpdatePlan(planInfo)
    }

    fun deletePlans(ids: String): Observable<String> {
        // The data source already subscribes on io, and in RxJava the subscribeOn nearest the
        // source decides the thread, so this extra call does not change where the work runs.
        return dataSource.deletePlanByIds(ids).subscribeOn(Schedulers.io())
    }

    fun getUpdateDailyList2(updateTime: String): Observable<String> {
        // Sends the same fixed "999999" and "1" arguments that the remote data source uses for the
        // plan list.
        return RetrofitFactory.instance.getUpdateDailyList(updateTime,"999999","1").subscribeOn(Schedulers.io())
    }

    fun getUpdatePlanList(updateTime: String): Observable<String> {
        return dataSource.getUpdatePlanList2(updateTime).subscribeOn(Schedulers.io())
    }

    fun deleteDailyBatch(ids: String): Observable<String> {
        return dataSource.batchDeleteDaily(ids).subscribeOn(Schedulers.io())
    }


}
