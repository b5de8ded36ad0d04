/*
 * Implements the data source by forwarding each call to the Retrofit service from RetrofitFactory,
 * with subscribeOn moving the request onto the IO scheduler instead of the caller's thread.
 */
package com.galvalin.baodao.ui.editcasetype

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EditcasetypeRemoteDataSource : EditcasetypeDataSource{
    override fun saveOrUpdateActionCase(typeName: String, id: String): Observable<String> {
        return RetrofitFactory.instance
            .saveOrUpdateActionCase(typeName,id)
            .subscribeOn(Schedulers.io())
    }

    override fun deleteActioncase(id: String): Observable<String> {
        return RetrofitFactory.instance
            .deleteActioncase(id)
            .subscribeOn(Schedulers.io())
    }

}
