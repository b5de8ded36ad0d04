/*
 * Sends the save through the shared Retrofit service and subscribes on the IO scheduler, so the
 * network work runs off the main thread.
 */
package com.galvalin.baodao.ui.customer.addcustomer

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteAddressBookDataSource : AddressBookDataSource {

    override fun saveAddressBook(body: String): Observable<String> = RetrofitFactory.instance
        .saveAddressBook(body).subscribeOn(Schedulers.io())


}
