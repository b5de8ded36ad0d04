/*
 * Contract for the summary data source: fetch, batch delete and batch save-or-update, each
 * returning an Observable of String.
 */
package com.galvalin.baodao.ui.home.record.sum

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface SumDataSource : DataSource {
    fun fetchHomeDaily(): Observable<String>

    fun batchDeleteDaily(ids: String): Observable<String>

    fun bathSaveOrUpdateDaily(userId: String, body: String): Observable<String>
}
