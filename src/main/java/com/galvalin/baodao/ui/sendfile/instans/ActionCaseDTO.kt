/*
 * Holds a case payload of text, files, source id and target users; fields default to empty or
 * zero.
 */
package com.galvalin.baodao.ui.sendfile.instans

import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File

data class ActionCaseDTO(
    var content: String = "",
    var fileDTOS: ArrayList<File> = arrayListOf() ,
    var sourceId: String = "",
    var toUserIds: ArrayList<String> = arrayListOf() ,
    var toUserType: Int = 0
)
