/*
 * Passes the fetch through to the data source with the arguments unchanged and keeps the upstream
 * on the IO scheduler. Callers still choose where results are observed, as the view model does
 * with the main thread.
 */
package com.galvalin.baodao.ui.report.daily

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DailyReportRepository constructor(dataSource: DailyReportDataSource) : BaseRepository<DailyReportDataSource>(dataSource) {

    fun fetchGroupDailyPage( userId: String,
                             token: String,type: Int, keyword: String,  groupId: String,sortType: Int,year:Int): Observable<String>{
        return dataSource.fetchGroupDaily( userId,
             token,type, keyword,  groupId,sortType,year).subscribeOn(Schedulers.io())
    }
}
