/*
 * Declares the one data-source call that sends an address-book update body and returns the
 * response as an Observable string.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface AddressBookDataSource : DataSource{

    fun updateAddressBook(body:String): Observable<String>

}
