/*
 * Wraps an AddressBookDataSource and forwards each address-book update unchanged to the source it
 * was built with.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import com.galvalin.mvvm.repository.BaseRepository

class AddressBookRepository(dataSource: AddressBookDataSource) : BaseRepository<AddressBookDataSource>(dataSource) {
    fun updateAddressBook(body:String) = dataSource.updateAddressBook(body)
}
