/*
 * Bundles the message-home counts, unread flags for birthdays and holidays, and a page of notices.
 */
package com.galvalin.baodao.ui.message.instans

data class MessageHomeRsp(
    var birthdayCount: Int = 0,
    var birthdayHasWaitRead: Boolean = false,
    var holidayCount: Int = 0,
    var holidayHasWaitRead: Boolean = false,
    var noticePage: NoticePage = NoticePage(),
    var settingDayCount: Int = 0
)
