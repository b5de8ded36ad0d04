/*
 * Holds one team member's record as mutable properties; every parameter has a default, so an
 * instance can be built empty and filled in field by field.
 */
package com.galvalin.baodao.ui.team.instans

data class User(
        var childCount: Int = 0,
        var gender: Int = 0,
        var headImg: String = "",
        var id: String = "",
        var userId: String = "",
        var isFollow: Int = 0,
        var name: String = "",
        var phone: String = "",
        var position: String = "",
        var sortIndex: Int = 0,
        var superiorPhone: String = "",
        var canSmsRemind: Int = 0,
        var isWriteDaily: Int = 0
)
