/*
 * A file record from a datum library with derived display text; item type 9 selects its layout in
 * a multi-type list adapter.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 资料库中的文件
 */
data class FileInDatum(
    var canDelete: Int = 0,
    var createTime: Long = 0,
    var dateStr: String = "",
    var datumLibId: String = "",
    var fileKey: String = "",
    var fileName: String = "",
    var fileSize: Int = 0,
    var fileType: String = "",
    var fileUrl: String = "",
    var id: String = "",
    var notRead: Int = 0,
    var uploadUserHeadImg: String = "",
    var uploadUserId: String = "",
    var fileIcon: String = "",
    var isCheck: Boolean = false,
    var uploadUserName: String = ""
) : MultiItemEntity {
    val fromUserNameStr: String
        get() = "来自：@$uploadUserName"

    /**
     * True only for a non-empty uploadUserName, so the from-label can be hidden instead of ending
     * in a bare @.
     */
    fun showFromUserName(): Boolean {
        return uploadUserName != ""
    }

    override fun getItemType(): Int = 9

    val sizeInfo: String
        get() {
            // Sizes below 1024 get a kb suffix; otherwise integer division truncates, so 2560
            // gives 2M.
            return if (fileSize < 1024)
                "${fileSize}kb"
            else
                "${fileSize / 1024}M"
        }
}
