/*
 * Contract for saving an address-book body, with the reply as an Observable string.
 */
package com.galvalin.baodao.ui.customer.addcustomer

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface AddressBookDataSource : DataSource {

    fun saveAddressBook(body: String): Observable<String>

}
