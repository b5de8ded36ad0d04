/*
 * Two integer head counts for a daily report, both zero by default.
 */
package com.galvalin.baodao.ui.report.instans

data class DayliReportRsp(
    var payable: Int = 0, //应交人数
    var totalCount: Int = 0 //已交人数
)
