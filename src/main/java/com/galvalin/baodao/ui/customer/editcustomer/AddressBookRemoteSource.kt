/*
 * Sends address-book updates through the shared Retrofit service and subscribes on the IO
 * scheduler, so the network request runs off the main thread.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AddressBookRemoteSource : AddressBookDataSource {
    override fun updateAddressBook(body: String): Observable<String> = RetrofitFactory.instance.updateAddressBook(body).subscribeOn(Schedulers.io())
}
