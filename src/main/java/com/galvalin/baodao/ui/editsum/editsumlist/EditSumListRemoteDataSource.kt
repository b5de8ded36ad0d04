/*
 * Fulfils the list data source by forwarding each call, with its arguments, to the shared Retrofit
 * instance. Every returned Observable gets subscribeOn(Schedulers.io()), so the request runs on
 * the io pool once something subscribes, and results arrive on that pool unless the caller
 * switches threads.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class EditSumListRemoteDataSource: EditSumListDataSource {
    override fun deleteTag(id: String): Observable<String> =
        RetrofitFactory.instance.deleteTag(id).subscribeOn(Schedulers.io())

    override fun getAllTagList(userId: String): Observable<String> =
        RetrofitFactory.instance.getAllTagList(userId).subscribeOn(Schedulers.io())

    override fun getMonthWrite(month: String): Observable<String> =
        RetrofitFactory.instance.getMonthWrite(month).subscribeOn(Schedulers.io())

    override fun saveTag(userId: String, name: String): Observable<String> =
        RetrofitFactory.instance.saveTag(userId,name).subscribeOn(Schedulers.io())

}
