/*
 * Holds message counts and the latest notice, each defaulting to zero or empty.
 */
package com.galvalin.baodao.ui.home.instans

data class MsgInfo(
    var caseCount: Int = 0,
    var daliyMsgWaitReadCount: Int = 0,//每日动态
    var lastHitHomeMsg: LastHitHomeMsg = LastHitHomeMsg(),//最新的公告
    var msgWaitReadCount: Int = 0//未读消息
)
