/*
 * An item with no data that only reports view type 6 to a multi-type adapter.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

class LogFoot : MultiItemEntity {
    override fun getItemType(): Int {
        return 6
    }
}
