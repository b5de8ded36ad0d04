/*
 * Fetches the raw customer-list response through RetrofitFactory and subscribes it on the IO
 * scheduler, off the main thread.
 */
package com.galvalin.baodao.ui.visit

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class VisitRemoteDataSource : VisitDataSource {
    override fun fetchCustomerList(userId: String): Observable<String> {
        return RetrofitFactory.instance.getCustomerList().subscribeOn(Schedulers.io())
    }
}
