/*
 * Implements CustomerDetailsService with calls on the shared RetrofitFactory instance. Each call
 * is subscribed on the IO scheduler, so the request runs off the subscribing thread, and each
 * returns the response as a String.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteCustomerDataSource : CustomerDetailsService {
    override fun fetchCustomerData(Id: String, pageNum: Int): Observable<String> {
        // Passes 9999 as the third argument, alongside the id and the page number.
        return RetrofitFactory.instance.getAddressBookVisitDailyPage(Id, pageNum, 9999)
            .subscribeOn(Schedulers.io())
    }

    override fun getCustomerInfo(Id: String): Observable<String> {
        return RetrofitFactory.instance.getCustomerInfo(Id)
            .subscribeOn(Schedulers.io())
    }

    override fun updateAddressBook(item: String): Observable<String> {
        return RetrofitFactory.instance.updateAddressBook(item).subscribeOn(Schedulers.io())
    }
}
