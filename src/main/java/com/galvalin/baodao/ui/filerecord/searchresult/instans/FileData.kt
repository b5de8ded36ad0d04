/*
 * Holds one searched file's fields, including the mutable isCheck selection flag, and formats its
 * size.
 */
package com.galvalin.baodao.ui.filerecord.searchresult.instans

data class FileData(
    var actionCaseId: String = "",
    var isCheck: Boolean = false,
    var caseContent: String = "",
    var createTime: Long = 0L,
    var fileKey: String = "",
    var fileName: String = "",
    var fileSize: Int = 0,
    var fileType: String = "",
    var fileIcon: String = "",
    var fileTypeIco: String = "",
    var fileUrl: String = "",
    var id: String = "",
    var filePreviewUrl: String = "",
) {

    fun getSizeInfo(): String {
        // fileSize is read as kilobytes: 500 gives 500kb, while 2560 gives 2M because integer
        // division drops the remainder.
        return if (fileSize < 1024) {
            "${fileSize}kb"
        } else {
            "${(fileSize / 1024).toString()}M"
        }

    }
}
