/*
 * Implements TagDataSource by calling the Retrofit service held by RetrofitFactory.instance. Each
 * returned Observable subscribes on the io scheduler, so the request runs off the subscribing
 * thread and yields a raw String.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteTagDataSource : TagDataSource {
    override fun deleteTag(id: String): Observable<String> {
        return RetrofitFactory.instance.deleteTag(id = id).subscribeOn(Schedulers.io())
    }

    override fun getAllTagList(userId: String): Observable<String> {
        return RetrofitFactory.instance.getAllTagList(userId = userId).subscribeOn(Schedulers.io())
    }

    override fun saveTag(userId: String, name: String): Observable<String> {
        return RetrofitFactory.instance.saveTag(userId, name).subscribeOn(Schedulers.io())
    }
}
