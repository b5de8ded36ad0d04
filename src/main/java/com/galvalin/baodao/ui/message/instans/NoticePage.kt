/*
 * Holds one page of Notice items plus the counters that place it in a paged list.
 */
package com.galvalin.baodao.ui.message.instans

data class NoticePage(
    var currentPage: Int = 0,
    var dataList: List<Notice> = listOf(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
