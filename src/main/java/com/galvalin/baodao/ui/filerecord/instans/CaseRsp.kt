/*
 * Bundles a list of Case entries with an integer count and a date string.
 */
package com.galvalin.baodao.ui.filerecord.instans

data class CaseRsp(
    var caseList: List<Case> = emptyList(),
    var count: Int = 0,
    var dateStr: String = ""
)
