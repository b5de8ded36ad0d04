/*
 * Models a holiday entry shown as list item type 2, with derived text built from its name and a
 * month-day label built from dateTime.
 */
package com.galvalin.baodao.ui.message.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.utils.VeDate

data class Holiday(
    var createTime: Long = 0,
    var createUserId: String = "",
    var dateTime: String = "",
    var describeContent: String = "",
    var id: String = "",
    var imgUrl: String = "",
    var name: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 2

    val content: String
        get() = "即将过的节日：$name"
    /**
     * Parses dateTime and reformats it again on every read.
     */
    val notiecTime: String
        get() = VeDate.getStringDate(VeDate.parse(dateTime), "MM月dd日")
}
