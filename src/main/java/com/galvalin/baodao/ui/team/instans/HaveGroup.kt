/*
 * Holds a named user list; userCount is stored separately, not computed from userList.
 */
package com.galvalin.baodao.ui.team.instans

data class HaveGroup(
    var name: String = "",
    var userCount: Int = 0,
    var userList: List<User> = listOf()
)
