/*
 * Holds one entry of the paged list: text content, creation time, ids, linked users and an open
 * flag.
 */
package com.galvalin.baodao.ui.teamplanhis.instans

data class Data(
    var content: String = "",
    var createTime: Long = 0,
    var id: String = "",
    var teacherId: String = "",
    var users: List<User> = listOf(),
    var open: Boolean = false
)
