package com.galvalin.baodao.ui.home.record

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Record tab requests; each emits the raw response string.
 */
interface RecordDataSource : DataSource {

    fun getWaitReadCount(userId: String): Observable<String>

    fun setMenu(homeMenuIds: String): Observable<String>
}
