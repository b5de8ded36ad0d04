/*
 * Declares the day-summary calls (month lookup, batch delete and batch save-or-update), each
 * emitting the raw response as a String.
 */
package com.galvalin.baodao.ui.home.record.suminday

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface SumInDayApi : DataSource {

    fun getMonthWrite(month: String): Observable<String>

    fun batchDeleteDaily(ids: String): Observable<String>

    fun bathSaveOrUpdateDaily(userId: String, body: String): Observable<String>

}
