package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The "not written yet" footer: type 1 for the plan, any other for the summary.
 */
data class AddFoot(
    var type: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 50
    }
}
