/*
 * Models a collapsible customer group row: an expandable header holding CusItem children, with a
 * settable view type and unfold and check flags.
 */
package com.galvalin.baodao.ui.customer.transfer.instans

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CusGroup1(
        var name: String = "XX的客户",
        var count: Int = 10,
        var viewType:Int = 1,
        var isUnfold: Boolean = false,
        var isChecked: Boolean = false
) : AbstractExpandableItem<CusItem>(), MultiItemEntity {

    override fun getItemType(): Int {
        return viewType
    }

    /**
     * Level 0 marks it as a top-level row.
     */
    override fun getLevel(): Int {
        return 0
    }
}
