/*
 * Holds a company's id and name, both defaulting to empty strings.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.instans

data class CompanyRsp(
    var id:String = "",
    var name:String = ""
)
