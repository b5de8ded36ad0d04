/*
 * Holds one file record and derives display text from it: whether to show the sender, a sender
 * label and a size string.
 */
package com.galvalin.baodao.ui.addcasetype.instans

data class NoTypeFile(
    var caseId: String = "",
    var caseTypeId: String = "",
    var createTime: Long = 0,
    var datumLibId: String = "",
    var fileKey: String = "",
    var fileName: String = "",
    var fileSize: Int = 0,
    var isCheck:Boolean=false,
    var fileType: String = "",
    var fileUrl: String = "",
    var fromUserName: String = "",
    var hasRead: Int = 0,
    var id: String = "",
    var sendUserId: String = "",
    var fileIcon:String="",
    var path:String=""
) {
    /**
     * True for any non-empty name, including one made only of spaces.
     */
    fun showFromUserName(): Boolean {
        return fromUserName != ""
    }

    fun getFromUserNameStr(): String {
        return "来自：@$fromUserName"
    }

    /**
     * Below 1024 the value prints with kb; otherwise integer division by 1024 drops the fraction,
     * so 2560 gives 2M.
     */
    fun getSizeInfo(): String {
        return if (fileSize < 1024)
            "${fileSize}kb"
        else
            "${(fileSize / 1024)}"+'M'
    }
}
