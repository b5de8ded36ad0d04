/*
 * Holds one page of comments together with the paging counters that come with it.
 */
package com.galvalin.baodao.ui.comment.instans

data class CommentRsp(
    var currentPage: Int = 0,
    var dataList: List<CommentBean> = emptyList(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
