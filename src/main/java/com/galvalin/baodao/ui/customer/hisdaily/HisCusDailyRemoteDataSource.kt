/*
 * Fetches one page of transfer daily entries through the shared Retrofit instance; subscribeOn
 * puts the request on the RxJava io scheduler.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HisCusDailyRemoteDataSource : HisCusDailyDataSource {
    override fun getTransferDailyList(addressBookId: String, transferUserId: String, page: Int): Observable<String> =
        RetrofitFactory.instance.getTransferDailyList(addressBookId, transferUserId, page)
            .subscribeOn(Schedulers.io())
}
