/*
 * Models a notice shown as list item type 1, beside Holiday's type 2, and exposes createTime as a
 * month-day and time label.
 */
package com.galvalin.baodao.ui.message.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.utils.VeDate

import java.util.Date

data class Notice(
    var content: String = "",
    var createTime: Long = 0,
    var id: String = "",
    var imgUrl: String = "",
    var isHitiHome: Int = 0,
    var linkUrl: String = "",
    var msgTitle: String = "",
    var noticeType: Int = 0,
    var state: Int = 0,
    var templateId: String = "",
    var title: String = "",
    var type: Int = 0,
    var typeId: String = "",
    var userId: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 1

    val notiecTime: String
        get() {
            // Date reads createTime as epoch milliseconds, and two ideographic spaces separate the
            // date from the time.
            return VeDate.getStringDate(Date(createTime), "MM月dd日\u3000\u3000HH:mm")
        }
}
