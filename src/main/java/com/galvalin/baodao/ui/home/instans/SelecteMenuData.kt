/*
 * Splits menu entries into selected and unselected lists, both empty by default.
 */
package com.galvalin.baodao.ui.home.instans

data class SelecteMenuData(
    var notSelecteMenu: List<SelecteMenu> = listOf(),
    var selecteMenu: List<SelecteMenu> = listOf()
)
