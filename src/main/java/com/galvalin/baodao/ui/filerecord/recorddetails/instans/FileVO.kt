/*
 * Describes one attached file for a multi-type list adapter, which reports item type 4, and
 * formats its size for display.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FileVO(
    var caseTypeId: String = "",
    var caseTypeName: String = "",
    var isCheck: Boolean = false,
    var fileKey: String = "",
    var fileName: String = "",
    var fileSize: Int = 0,
    var fileType: String = "",// 文件类型
    var fileUrl: String = "",
    var id: String = "",

    var fileIcon: String = "",// 文件icon
    var fileTypeIco: String = "", // 文件类型图标
    var filePreviewUrl: String = ""// 文件预览地址
) : MultiItemEntity {

    /**
     * Below 1024 the raw number gets a kb suffix; otherwise integer division gives whole M, e.g.
     * 2560 gives "2M".
     */
    fun getSizeInfo(): String {
        return if (fileSize < 1024) {
            "${fileSize}" + "kb"
        } else {
            "${fileSize / 1024}M"
        }
    }

    override fun getItemType(): Int = 4
}
