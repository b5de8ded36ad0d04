/*
 * Implements the report data source by forwarding the call to the shared Retrofit service and
 * subscribing it on the IO scheduler.
 */
package com.galvalin.baodao.ui.report.reporthome

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ReportApiImpl : ReportApi {
    override fun getReport(
        userId: String,
        token: String,
        reportType: Int,
        year: Int?
    ): Observable<String> = RetrofitFactory.instance
        .getReport(userId, token, reportType, year)
        .subscribeOn(Schedulers.io())
}
