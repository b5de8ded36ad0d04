package com.galvalin.baodao.ui.home.record.mylog.instans

/**
 * Unread comments of the team log: how many, and the head image of the last commenter.
 */
data class WaitReadInfo(
    var waitReadCount: Int = 0,
    var userHeadImg: String = ""
)
