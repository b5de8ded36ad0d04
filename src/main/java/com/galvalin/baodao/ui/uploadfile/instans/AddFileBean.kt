/*
 * Holds the add-file icon resource as a list item of view type 9.
 */
package com.galvalin.baodao.ui.uploadfile.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class AddFileBean(var res:Int = R.drawable.ic_addfile):MultiItemEntity{
    override fun getItemType(): Int {
        return 9
    }

}
