/*
 * Holds one phrase entry's text, timestamps, identifier and image address.
 */
package com.galvalin.baodao.ui.login.instans

data class Phrase(
    var content: String = "",
    var createTime: Long = 0,
    var dayTime: String = "",
    var id: String = "",
    var imgUrl: String = ""
)
