/*
 * Declares the customer-list and address-book operations as Observable<String> streams, so the
 * repository depends on this contract rather than on a concrete remote class.
 */
package com.galvalin.baodao.ui.customer.customerlist

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface CustomerDataSource  : DataSource {
    fun getCustomerList(): Observable<String>
    fun deleteAddressBookByIds(ids: String): Observable<String>
    fun deleteByGroup(sendUserId: String): Observable<String>
    fun batchImport(addressBooks: String): Observable<String>
    fun updateRemark(ids: String, remark: String, bgColor: String): Observable<String>
}
