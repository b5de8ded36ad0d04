/*
 * Holds one page of a paged result: the paging counters plus the Data entries on that page.
 */
package com.galvalin.baodao.ui.teamplanhis.instans

data class TeamPlanHisRsp(
    var currentPage: Int = 0,
    var dataList: List<Data> = listOf(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
