/*
 * Passes the record tab's unread-count and menu requests straight through to its data source,
 * adding nothing.
 */
package com.galvalin.baodao.ui.home.record

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable

class RecordRepository(dataSource: RecordDataSource) : BaseRepository<RecordDataSource>(dataSource) {

    fun getWaitReadCount(userId: String): Observable<String> = dataSource.getWaitReadCount(userId)

    fun setMenu(homeMenuIds: String): Observable<String> = dataSource.setMenu(homeMenuIds)
}
