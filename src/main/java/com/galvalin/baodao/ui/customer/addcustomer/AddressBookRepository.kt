/*
 * Repository that passes address-book saves straight to its data source, with no caching or
 * transformation.
 */
package com.galvalin.baodao.ui.customer.addcustomer

import com.galvalin.mvvm.repository.BaseRepository

class AddressBookRepository(dataSource: AddressBookDataSource) : BaseRepository<AddressBookDataSource>(dataSource) {

    fun saveAddressBook2(body: String) = dataSource.saveAddressBook(body)

}
