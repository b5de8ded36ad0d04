/*
 * Holds a response with counts, an id and a list of file-type entries that is empty by default.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile.instans

data class DatumRsp(
    var actionNotReadNum: Int = 0,
    var datumFileTypeVOS: List<DatumFileTypeVOS> = emptyList(),
    var id: String = "",
    var needNoticePay: Int = 0,
    var useSize: Int = 0
)
