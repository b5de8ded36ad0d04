package com.galvalin.baodao.ui.comment

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The comments and replies addressed to the current user, one page at a time, and clearing them.
 */
class CommentRemoteDataSource : DataSource {

    fun getListMsgByUser(isRead: String, currentPage: Int, pageSize: Int): Observable<String> =
        RetrofitFactory.instance.getListMsgByUser(isRead, currentPage, pageSize).subscribeOn(Schedulers.io())

    fun deleteMsg(): Observable<String> = RetrofitFactory.instance.deleteMsg().subscribeOn(Schedulers.io())
}
