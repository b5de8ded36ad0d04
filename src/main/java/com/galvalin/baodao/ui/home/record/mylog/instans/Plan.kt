/*
 * Models one plan entry as a multi-type adapter row of type 2, with getters that turn raw fields
 * into display text and visibility flags.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.utils.VeDate
import java.util.Date

data class Plan(
        var content: String = "",
        var id: String = "",
        var noticeTime: Long = 0,
        var permissions: Int = 0,// 1：仅自己
        var planDay: String = "",
        var priority: Int = 0,
        var status: Int = 0,
        var updateTime:Long = 0,

        var planType: Int = 1,
        var showLine:Boolean = true
) :MultiItemEntity{
    /**
     * Date(noticeTime) treats the value as epoch milliseconds; isShowNoticeTime hides this text
     * when the value is 0.
     */
    val noticeTimeString:String get() = VeDate.getStringDate(Date(noticeTime), "yyyy.MM.dd HH:mm")
    /**
     * Any value other than 1, including the default 0, gives the superior-only label.
     */
    val permissionsStr:String get() = if (permissions == 1) "@仅自己" else "@仅上级"
    val statusText:String get() = if (status == 1) "已完" else "未完"
    val isShowNoticeTime:Boolean get() = noticeTime != 0L
    val isShowRating:Boolean get() = priority != 0

    override fun getItemType(): Int = 2
}
