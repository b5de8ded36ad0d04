/*
 * Bundles a list of files with a case type id and a datum library id.
 */
package com.galvalin.baodao.ui.uploadfile.instans

import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File

data class DatumFileDTO(var caseTypeId:String = "",
                        var datumLibId:String = "",
                        var fileDTOS: ArrayList<File> = arrayListOf())
