/*
 * Holds one page of file record search results plus paging counters, defaulting to zero or empty.
 */
package com.galvalin.baodao.ui.filerecord.searchresult.instans

data class FileRecordSearcbRsp(
    var currentPage: Int = 0,
    var dataList: List<FileData> = emptyList(),
    var endIndex: Int = 0,
    var pageSize: Int = 0,
    var startIndex: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
