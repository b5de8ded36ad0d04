package com.galvalin.baodao.ui.customer.customerdetails

import c.a.o
import com.galvalin.mvvm.repository.DataSource

interface CustomerDetailsService : DataSource {

    /**
     * 客户详情页面
     */
    fun getCustomerInfo(customerId: String): o<String>

    /**
     * Keyed by sortKey like fetchCustomerData, not by customerId as getCustomerInfo is.
     */
    fun updateAddressBook(sortKey: String): o<String>

    /**
     * 查询客户信息
     */
    fun fetchCustomerData(sortKey: String, taskType: Int): o<String>

}
