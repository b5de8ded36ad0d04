/*
 * Holds a drawable resource id as a list entry that reports item type 4 to the adapter.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class ColorsIntBean(
        var res: Int = R.drawable.banner_test
) : MultiItemEntity {
    override fun getItemType(): Int = 4
}
