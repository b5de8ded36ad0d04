package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The footer shown while a log has no comments.
 */
data class AddFoot2(
    var type: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 51
    }
}
