/*
 * Passes tag calls through to the injected TagDataSource, reached through BaseRepository's
 * dataSource. Only deleteTag adds its own scheduler.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TagRepository
constructor(dataSource: TagDataSource) : BaseRepository<TagDataSource>(dataSource) {

    fun saveTag(userId: String, name: String): Observable<String> {
        return dataSource.saveTag(userId = userId, name = name)
    }

    fun getAllTagList(userId: String): Observable<String> {
        return dataSource.getAllTagList(userId = userId)
    }

    // In RxJava the subscribeOn closest to the source picks the thread. This one only takes effect
    // for a data source that sets none.
    fun deleteTag(id: String): Observable<String> {
        return dataSource.deleteTag(id = id).subscribeOn(Schedulers.io())
    }
}
