/*
 * Defines the two network calls for tag reports, each emitting the server's reply as a raw JSON
 * string.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface TagReportService : DataSource {

    fun getDetailsReport(details: String, userId: String, token: String, scope: Int, role: Int, groupId: String, year: Int?):
            Observable<String>

    fun getUserGroup(userId: String): Observable<String>


}
