/*
 * Fetches the company user list as a raw string from the shared Retrofit service, subscribing the
 * request on the IO scheduler.
 */
package com.galvalin.baodao.ui.customer.transferperson

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class RetrofitTransferPersonDataSource: TransferPersonDataSource {


    override fun getCompanyUsers(): Observable<String> {
        return RetrofitFactory.instance
                .getCompanyUsers()
                .subscribeOn(Schedulers.io())
    }
}
