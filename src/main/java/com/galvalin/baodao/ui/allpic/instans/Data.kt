/*
 * Month header row that holds its images; item type 0 selects the date layout.
 */
package com.galvalin.baodao.ui.allpic.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Data(var monthStr:String="",var imgList:List<Img> = emptyList()):MultiItemEntity {

    override fun getItemType(): Int = 0
}
