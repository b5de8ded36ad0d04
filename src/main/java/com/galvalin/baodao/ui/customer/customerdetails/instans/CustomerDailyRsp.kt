/*
 * Holds one page of daily records, plus the paging counters that say where that page sits in the
 * full result.
 */
package com.galvalin.baodao.ui.customer.customerdetails.instans

data class CustomerDailyRsp(var currentPage: Int = 0,
                            var dataList: ArrayList<Daily> = ArrayList(),
                            var endIndex: Int = 0,
                            var pageSize: Int = 0,
                            var startIndex: Int = 0,
                            var totalCount: Int = 0,
                            var totalPage: Int = 0)
