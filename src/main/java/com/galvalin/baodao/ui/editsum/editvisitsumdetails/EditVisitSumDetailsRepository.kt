/*
 * Exposes the details data source to the view model, forwarding each call and its arguments;
 * getCustomerList maps onto the data source's getCustomerList3.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class EditVisitSumDetailsRepository(
    dataSource: EditVisitSumDetailsDataSource
) : BaseRepository<EditVisitSumDetailsDataSource>(dataSource) {

    fun saveTag(userId:String,name:String): Observable<String> = dataSource.saveTag(userId, name)

    /**
     * The data source already subscribes on io; with two subscribeOn calls RxJava uses the one
     * nearest the source.
     */
    fun deleteTag(id:String): Observable<String> = dataSource.deleteTag(id).subscribeOn(Schedulers.io())

    fun getAllTagList(userId:String): Observable<String> = dataSource.getAllTagList(userId)

    fun getCustomerList(userId:String): Observable<String> = dataSource.getCustomerList3(userId).subscribeOn(Schedulers.io())

}
