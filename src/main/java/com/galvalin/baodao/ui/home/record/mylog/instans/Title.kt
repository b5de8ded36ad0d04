package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A section title with its icon; a count of -1 hides the count.
 */
data class Title(
    var name: String = "",
    var count: Int = 0,
    var res: Int = 0
) : MultiItemEntity {
    fun getCountStr(): String {
        return "($count)"
    }

    fun isShowCount(): Boolean {
        return count != -1
    }

    override fun getItemType(): Int {
        return 1
    }
}
