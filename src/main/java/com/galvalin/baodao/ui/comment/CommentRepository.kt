/*
 * Hands the comment screen's paged message fetch and its clear-all call unchanged to
 * CommentRemoteDataSource, adding no caching or threading.
 */
package com.galvalin.baodao.ui.comment

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable

class CommentRepository(dataSource: CommentRemoteDataSource) : BaseRepository<CommentRemoteDataSource>(dataSource) {

    fun getListMsgByUser(isRead: String, currentPage: Int, pageSize: Int): Observable<String> =
        dataSource.getListMsgByUser(isRead, currentPage, pageSize)

    fun deleteMsg(): Observable<String> = dataSource.deleteMsg()
}
