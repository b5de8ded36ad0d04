/*
 * Contract for fetching a group's report list as a raw JSON string stream, filtered by type,
 * keyword, group, sort order and year.
 */
package com.galvalin.baodao.ui.report.daily

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface DailyReportDataSource : DataSource {

    fun fetchGroupDaily( userId: String,
                         token: String,type: Int, keyword: String,  groupId: String,sortType: Int,year:Int): Observable<String>

}
