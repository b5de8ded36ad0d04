/*
 * Data source contract that returns a report response as a raw string stream.
 */
package com.galvalin.baodao.ui.report.reporthome

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface ReportApi : DataSource {
    fun getReport(userId: String, token: String, reportType: Int, year: Int?): Observable<String>
}
