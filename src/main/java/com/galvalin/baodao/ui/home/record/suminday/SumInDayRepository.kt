/*
 * Wraps a SumInDayApi data source for the day-summary screen. Saves, monthly lookups and deletes
 * go through that source, while the updated daily list comes straight from RetrofitFactory.
 */
package com.galvalin.baodao.ui.home.record.suminday

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SumInDayRepository(dataSource: SumInDayApi) : BaseRepository<SumInDayApi>(dataSource) {

    /**
     * Unlike the other methods, this adds no scheduler and relies on whatever the data source
     * sets.
     */
    fun updateSums(userId: String, body: String): Observable<String> = dataSource.bathSaveOrUpdateDaily(userId, body)

    fun getMonthWrite(month: String): Observable<String>  = dataSource.getMonthWrite(month).subscribeOn(Schedulers.io())

    fun getSumList(updateTime: String): Observable<String> = RetrofitFactory.instance.getUpdateDailyList(updateTime, "999999", "1").subscribeOn(Schedulers.io())

    fun deleteSums(ids: String): Observable<String> = dataSource.batchDeleteDaily(ids).subscribeOn(Schedulers.io())

}
