/*
 * Carries a group name as a multi-type list item that reports view type 2.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GroupTitle(var name: String = "") : MultiItemEntity {
    override fun getItemType(): Int {
        return 2
    }
}
