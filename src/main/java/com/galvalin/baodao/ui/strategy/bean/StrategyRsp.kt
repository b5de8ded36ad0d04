/*
 * One page of StrategyBean entries plus its paging counters; each field has a default, so no
 * arguments are needed.
 */
package com.galvalin.baodao.ui.strategy.bean

data class StrategyRsp(
    var currentPage: Int = 0,
    var dataList: List<StrategyBean> = listOf(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
