package com.galvalin.baodao.ui.message.instans

import com.chad.library.adapter.base.b.MultiItemEntity
import com.galvalin.baodao.utils.DateUtils

data class Holiday(
    var createTime: Long = 0,
    var createUserId: String = "",
    var dateTime: String = "",
    var describeContent: String = "",
    var id: String = "",
    var imgUrl: String = "",
    var name: String = ""
) : MultiItemEntity {
    /**
     * Item type 2 must differ from Notice's 1 so the multi-item list can tell holidays and notices
     * apart.
     */
    override val itemType: Int
        get() = 2

    val content: String
        get() = "即将过的节日：$name"
    val notiecTime: String
        get() = DateUtils.getStringDate(DateUtils.stringToDate(dateTime), "MM月dd日")
}
