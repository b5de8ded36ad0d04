/*
 * Wraps the send-file data source and moves its addCase work onto the RxJava IO scheduler, so
 * callers receive an Observable that does not run on the calling thread.
 */
package com.galvalin.baodao.ui.sendfile

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SendFileRepository(dataSource: SendFileDataSource) : BaseRepository<SendFileDataSource>(dataSource) {

    fun addCase(actionCaseDTO: String): Observable<String> {
        return dataSource.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

}
