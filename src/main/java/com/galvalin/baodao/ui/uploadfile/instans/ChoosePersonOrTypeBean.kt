/*
 * Holds a title and content pair as a list item of view type 8.
 */
package com.galvalin.baodao.ui.uploadfile.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChoosePersonOrTypeBean(var title:String = "", var content:String = "") :MultiItemEntity{
    override fun getItemType(): Int {
        return 8
    }
}
