/*
 * Groups library id strings with FileDTOS entries, both empty by default.
 */
package com.galvalin.baodao.ui.sendfile.instans

data class ToTeamFilesDTO(
    var datumLibIds: ArrayList<String> = arrayListOf() ,
    var fileDTOS: List<com.galvalin.baodao.ui.sendfile.instans.FileDTOS> = listOf()
)
