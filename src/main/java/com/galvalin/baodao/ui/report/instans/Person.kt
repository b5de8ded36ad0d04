/*
 * One report row for a person, with display helpers for the position and name.
 */
package com.galvalin.baodao.ui.report.instans

import com.galvalin.baodao.R

data class Person(
    var headImg: String = "",
    var id: String = "",
    var name: String = "",
    var position: String = "",
    var totalCount: Int = 0,
    var writeCount: Int = 0,
    var defaultAvatar: Int = R.drawable.ic_avatar_placeholder
) {

    /**
     * It is declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var countStr: String = ""
        get() = field

    /**
     * True for any non-empty position, including whitespace only.
     */
    fun isShowPosition(): Boolean {
        return position != ""
    }

    fun nameStr(): String {
        return "${name}日志完成"
    }
}
