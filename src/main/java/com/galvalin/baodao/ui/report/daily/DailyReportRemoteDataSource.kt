/*
 * Network-backed source that calls the Retrofit getGroupDailyPage endpoint with the caller's
 * filters. It passes the literal 99999 in the slot before year and subscribes on the IO scheduler,
 * so the request never runs on the caller's thread.
 */
package com.galvalin.baodao.ui.report.daily

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DailyReportRemoteDataSource constructor() : DailyReportDataSource {

    override fun fetchGroupDaily(
        userId: String,
        token: String, type: Int, keyword: String, groupId: String,  sortType: Int,year:Int
    ): Observable<String> {
        return RetrofitFactory.instance.getGroupDailyPage(
             userId,
             token, type, keyword,  groupId,  sortType,99999,year
        ).subscribeOn(Schedulers.io())
    }

}
