/*
 * Holds one user linked to a Data entry, as an id and a name.
 */
package com.galvalin.baodao.ui.teamplanhis.instans

data class User(
    var id: String = "",
    var name: String = ""
)
