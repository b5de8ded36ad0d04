/*
 * Bundles datum file ids, a datum library id, files and an upload source type that defaults to
 * zero.
 */
package com.galvalin.baodao.ui.uploadfile.instans

import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File

data class TeamDatumFileDTO(var datumFileIds: List<kotlin.Any> = listOf(),
                            var datumLibId: String = "",
                            var fileDTOS: List<File> = listOf(),
                            var uploadSourceType: Int = 0)
