/*
 * Fulfils the details data source by forwarding each call to the shared Retrofit instance. Each
 * Observable is subscribed on Schedulers.io(), so the request runs on the io pool once something
 * subscribes rather than on the calling thread.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class EditVisitSumDetailsRemoteDataSource: EditVisitSumDetailsDataSource {
    override fun getCustomerList3(userId: String): Observable<String> = RetrofitFactory.instance.getCustomerList().subscribeOn(Schedulers.io())

    override fun deleteTag(id: String): Observable<String> = RetrofitFactory.instance.deleteTag(id).subscribeOn(Schedulers.io())

    override fun getAllTagList(userId: String): Observable<String> = RetrofitFactory.instance.getAllTagList(userId).subscribeOn(Schedulers.io())

    override fun saveTag(userId: String, name: String): Observable<String> = RetrofitFactory.instance.saveTag(userId,name).subscribeOn(Schedulers.io())

    }
