/*
 * Holds one page of comments with its page number, page size, index range and overall totals.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

data class CommentPage(
    var currentPage: Int = 0,
    var dataList: List<CommentData> = listOf(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
