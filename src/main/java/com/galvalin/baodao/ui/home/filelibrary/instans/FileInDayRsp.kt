/*
 * One day's level of the file list, holding dateStr, a file count and the files; item type 2
 * chooses its layout in a multi-type adapter.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.utils.VeDate

/**
 * 天下面文件层级
 */
data class FileInDayRsp(
    var count: Int = 0,
    var dateStr: String = "",
    var fileList: List<File> = listOf()
) : MultiItemEntity {
    val yearMonth: String
        get() = VeDate.getStringDate(VeDate.parse(dateStr), "yyyy年M月d日")

    override fun getItemType(): Int = 2
}
