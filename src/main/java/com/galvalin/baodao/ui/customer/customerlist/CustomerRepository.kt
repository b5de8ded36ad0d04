/*
 * Passes each customer-list call, arguments unchanged, to the CustomerDataSource handed to
 * BaseRepository. Only the methods that delete by ids and update remarks add their own
 * subscribeOn(Schedulers.io()); the rest keep whatever scheduler the data source set.
 */
package com.galvalin.baodao.ui.customer.customerlist

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class CustomerRepository(dataSource: CustomerDataSource) :
    BaseRepository<CustomerDataSource>(dataSource) {
    fun getCustomerList(): Observable<String> {
        return dataSource.getCustomerList()
    }

    fun deleteAddressBookByIds(ids: String): Observable<String> {
        return dataSource.deleteAddressBookByIds(ids).subscribeOn(Schedulers.io())
    }

    fun deleteByGroup(sendUserId: String): Observable<String> {
        return dataSource.deleteByGroup(sendUserId)
    }

    fun batchImport(addressBooks: String): Observable<String> {
        return dataSource.batchImport(addressBooks)
    }

    fun updateRemark(ids: String, remark: String, bgColor: String): Observable<String> {
        return dataSource.updateRemark(ids, remark, bgColor).subscribeOn(Schedulers.io())
    }
}
