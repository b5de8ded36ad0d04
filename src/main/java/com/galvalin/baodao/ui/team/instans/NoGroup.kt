package com.galvalin.baodao.ui.team.instans

/**
 * 未分组用户
 * @property childCount Int
 * @property gender Int
 * @property headImg String
 * @property id String
 * @property isFollow Int
 * @property name String
 * @property phone String
 * @property position String
 * @property sortIndex Int
 * @property superiorPhone String
 */
data class NoGroup(
    var childCount: Int = 0,
    var gender: Int = 0,
    var headImg: String = "",
    var id: String = "",
    var isFollow: Int = 0,
    var name: String = "",
    var phone: String = "",
    var position: String = "",
    var sortIndex: Int = 0,
    var superiorPhone: String = "",
    var canSmsRemind: Int = 0,
    var isWriteDaily: Int = 0
)
