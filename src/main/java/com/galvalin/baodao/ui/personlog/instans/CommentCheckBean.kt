/*
 * Mutable data holder with four fields that default to false, zero, false and an empty string.
 */
package com.galvalin.baodao.ui.personlog.instans

data class CommentCheckBean(
        var canUse: Boolean = false,
        var freeCount: Int = 0,
        var needPlay: Boolean = false,
        var noticeText: String = ""
)
