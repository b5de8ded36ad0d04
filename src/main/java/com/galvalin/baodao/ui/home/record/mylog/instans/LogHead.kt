/*
 * An item with no data that only reports view type 5 to a multi-type adapter.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

class LogHead : MultiItemEntity {
    override fun getItemType(): Int {
        return 5
    }
}
