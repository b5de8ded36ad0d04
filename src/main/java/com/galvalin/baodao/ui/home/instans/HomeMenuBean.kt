/*
 * Describes one home menu entry for a multi-type list adapter: getItemType returns the view type
 * given to the constructor, and showImg2 tells whether the second image applies.
 */
package com.galvalin.baodao.ui.home.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

open class HomeMenuBean : MultiItemEntity {

    override fun getItemType(): Int {
        return itemViewType
    }

    var itemViewType: Int
    var title = ""
    var title2 = ""
    var imgUrl = ""
    var imgRes = 0
    var imgRes2 = 0
    var rt = 0

    constructor(
        itemViewType: Int,
        title: String = "",
        title2: String = "",
        imgUrl: String = "",
        imgRes: Int = 0,
        imgRes2: Int = 0,
        rt:Int = 0
    ) {
        this.itemViewType = itemViewType
        this.title = title
        this.title2 = title2
        this.imgUrl = imgUrl
        this.imgRes = imgRes
        this.imgRes2 = imgRes2
        this.rt=rt
    }

    fun showImg2(): Boolean {
        // True for any nonzero rt, negative values included.
        return rt!=0
    }
}
