/*
 * Implements DatumDataSource by forwarding each call unchanged to RetrofitFactory.instance and
 * subscribing on the RxJava io scheduler, so each request runs off the caller's thread.
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DatumRepository : DatumDataSource {
    override fun getDatumDetails(id: String): Observable<String> {
        return RetrofitFactory.instance
                .getDatumDetails(id)
                .subscribeOn(Schedulers.io())
    }

    override fun updateDatumName(libId: String, name: String): Observable<String> {
        return RetrofitFactory.instance
                .updateDatumName(libId,name)
                .subscribeOn(Schedulers.io())
    }
}
