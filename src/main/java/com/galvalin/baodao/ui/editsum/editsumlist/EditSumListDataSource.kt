/*
 * Declares the tag save, delete and list calls and the month-record fetch, each answering with an
 * Observable of String.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface EditSumListDataSource : DataSource {

    fun saveTag(userId:String,name:String):Observable<String>

    fun deleteTag(id:String):Observable<String>

    fun getAllTagList(userId:String):Observable<String>

    fun getMonthWrite(month:String):Observable<String>
}
