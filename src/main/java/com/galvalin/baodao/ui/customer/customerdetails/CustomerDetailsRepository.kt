/*
 * Wraps a CustomerDetailsService and exposes its three calls as Observables of raw strings.
 * Customer info and the daily page are subscribed on the IO scheduler, while updateAddressBook
 * returns the data source's Observable unchanged.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CustomerDetailsRepository(dataSource: CustomerDetailsService) : BaseRepository<CustomerDetailsService>(dataSource) {
    fun getCustomerInfo(id: String):
            Observable<String> {
        return dataSource.getCustomerInfo(id).subscribeOn(Schedulers.io())
    }

    fun updateAddressBook(item:String):
            Observable<String> {
        return dataSource.updateAddressBook(item)
    }

    /**
     * Backed by the data source's fetchCustomerData, called with the same id and page number.
     */
    fun getAddressBookDaily(id: String, pageNum: Int):
            Observable<String> {
        return dataSource.fetchCustomerData(id, pageNum).subscribeOn(Schedulers.io())
    }
}
