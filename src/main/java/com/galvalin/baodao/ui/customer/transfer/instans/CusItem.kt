/*
 * One customer row with name, edit and check flags; its view type is always 0.
 */
package com.galvalin.baodao.ui.customer.transfer.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CusItem(
        var name: String = "XXX",
        var canEdit: Boolean = false,
        var isChecked: Boolean = false
) : MultiItemEntity{
    override fun getItemType(): Int {
        return 0
    }
}
