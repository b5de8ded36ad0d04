package com.galvalin.baodao.ui.home.filelibrary.instans

/**
 * 文件筛选类型
 */
data class FileTypeRsp(
    var fileType: String = "",
    var icoUrl: String = "",
    var id: String = "",
    var previewUrl: String = ""
)
