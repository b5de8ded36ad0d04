/*
 * Holds payment, notice and member details in a data class whose properties all have defaults.
 * Kotlin on the JVM therefore also generates a no-argument constructor, and any field not set
 * stays empty or zero.
 */
package com.galvalin.baodao.ui.folder.instans

data class PayMsgRsp(
    var creatorName: String = "",
    var creatorPhone: String = "",
    var id: String = "",
    var name: String = "",
    var needSmsPay: Int = 0,
    var notRedCount: Int = 0,
    var notice: String = "",
    var noticeTime: Int = 0,
    var noticeUserHeadImg: String = "",
    var noticeUserId: String = "",
    var noticeUserName: String = "",
    var ownerUserId: String = "",
    var smsPayMsg: String = "",
    var userBaseInfoVOS: List<Any> = listOf(),
    var userCount: Int = 0,
    var userType: Int = 0,
    var spaceMsg: String = "",
    var smsQzPayMsg: String = ""
)
