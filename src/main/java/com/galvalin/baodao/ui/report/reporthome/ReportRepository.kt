/*
 * Repository over ReportApi that passes report requests straight to its data source, subscribing
 * on the IO scheduler so the call leaves the caller's thread.
 */
package com.galvalin.baodao.ui.report.reporthome

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ReportRepository(dataSource: ReportApi) : BaseRepository<ReportApi>(dataSource) {

    fun requestReport(
        userId: String,
        token: String,
        reportType: Int,
        year: Int?
    ): Observable<String> = dataSource.getReport(userId, token, reportType, year)
        .subscribeOn(Schedulers.io())
}
