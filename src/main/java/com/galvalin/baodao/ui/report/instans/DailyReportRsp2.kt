/*
 * One page of Person rows with paging counters, each defaulting to zero or empty.
 */
package com.galvalin.baodao.ui.report.instans

data class DailyReportRsp2(
    var currentPage: Int = 0,
    var dataList: List<Person> = emptyList(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
