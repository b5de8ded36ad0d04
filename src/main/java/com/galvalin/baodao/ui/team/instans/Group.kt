package com.galvalin.baodao.ui.team.instans

/**
 * 分组用户
 * @property id String
 * @property name String
 * @property userList List<User>
 */
data class Group(
    var id: String = "",
    var name: String = "",
    var userList: List<User> = listOf()
)
