/*
 * Exposes the list data source to the view model layer, passing each call and its arguments
 * through unchanged, so threading comes from the data source.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class EditSumListRepository(
    dataSource: EditSumListDataSource
) : BaseRepository<EditSumListDataSource>(dataSource) {

    fun saveTag(userId:String,name:String): Observable<String> = dataSource.saveTag(userId, name)

    /**
     * The data source already subscribes on io; with two subscribeOn calls RxJava uses the one
     * nearest the source.
     */
    fun deleteTag(id:String): Observable<String> = dataSource.deleteTag(id).subscribeOn(Schedulers.io())

    fun getAllTagList(userId:String): Observable<String> = dataSource.getAllTagList(userId)

    fun getMonthWrite(month:String): Observable<String> = dataSource.getMonthWrite(month).subscribeOn(Schedulers.io())

}
