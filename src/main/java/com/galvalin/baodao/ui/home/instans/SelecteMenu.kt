/*
 * Describes one menu entry; every field defaults to zero or empty.
 */
package com.galvalin.baodao.ui.home.instans

data class SelecteMenu(
    var hasRed: Int = 0,
    var homeMenuId: String = "",
    var name: String = "",
    var type: Int = 0
)
