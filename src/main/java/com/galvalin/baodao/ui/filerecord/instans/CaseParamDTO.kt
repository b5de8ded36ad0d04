/*
 * Case list query: paging from page 1 at 20 per page, plus keyword and date filters.
 */
package com.galvalin.baodao.ui.filerecord.instans

data class CaseParamDTO(
    var currentPage: Int = 1,
    var keyword: String = "",
    var lastDate: String = "",
    var pageSize: Int = 20,
    var searchDate: String = "",
    var sendType: Int = 1
)
