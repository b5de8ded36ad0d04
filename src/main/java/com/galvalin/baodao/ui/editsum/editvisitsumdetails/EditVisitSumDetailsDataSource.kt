/*
 * Declares the tag save, delete and list calls and a customer list fetch for the visit summary
 * details screen, each as an Observable of String.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface EditVisitSumDetailsDataSource : DataSource {

    fun saveTag(userId:String,name:String):Observable<String>

    fun deleteTag(id:String):Observable<String>

    fun getAllTagList(userId:String):Observable<String>

    fun getCustomerList3(userId:String):Observable<String>
}
