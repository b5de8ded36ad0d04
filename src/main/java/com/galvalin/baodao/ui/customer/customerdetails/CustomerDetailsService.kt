/*
 * Declares customer detail calls on a DataSource; each returns an Observable<String>.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface CustomerDetailsService : DataSource {

    /**
     * 客户详情页面
     */
    fun getCustomerInfo(customerId: String): Observable<String>

    /**
     * Keyed by sortKey, as fetchCustomerData is, not by customer id.
     */
    fun updateAddressBook(sortKey: String): Observable<String>

    /**
     * 查询客户信息
     */
    fun fetchCustomerData(sortKey: String, taskType: Int): Observable<String>

}
