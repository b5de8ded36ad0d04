/*
 * Holds one page of NoTypeFile records with its paging counters; dataList defaults to empty and
 * counters to zero.
 */
package com.galvalin.baodao.ui.addcasetype.instans

data class NoTypeFileRsp(
    var currentPage: Int = 0,
    var dataList: List<NoTypeFile> = emptyList(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
