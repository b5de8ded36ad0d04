/*
 * Pairs a file id string with an integer upload source type.
 */
package com.galvalin.baodao.ui.sendfile.instans

data class FileDTOS(
    var typeDbfileId: String = "",
    var uploadSourceType: Int = 0
)
