/*
 * A list row of item type 0 that carries a display name and an unread flag.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SRDatum(var name:String = "收发记录", var noread: Boolean = false):MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }
}
