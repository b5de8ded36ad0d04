/*
 * Holds the same counts and wait-read info as HaveChildLogRsp, but with a single DailyData and no
 * list view type.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

data class NotHaveChildLogRsp(
    var dailyData: DailyData = DailyData(),
    var noSubmitCount: Int = 0,
    var submitCount: Int = 0,
    var type: Int = 0,
    var waitReadInfo: WaitReadInfo = WaitReadInfo()
)
