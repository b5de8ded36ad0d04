/*
 * Holds one date's group of files as a multi-item list entry with a fixed item type, and reformats
 * its date for display.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.utils.VeDate

data class DatumFile(var count:Int=0,
                     var dateStr:String="",
                     var fileList:List<FileInDatum> = emptyList()):MultiItemEntity{
    override fun getItemType(): Int {
        return 8
    }

    /**
     * Recomputed on each read by parsing dateStr and formatting it with a year, month and day
     * pattern.
     */
    val yearMonth:String
        get() = VeDate.getStringDate(VeDate.parse(dateStr),"yyyy年M月d日")


}
