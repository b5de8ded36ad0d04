/*
 * Describes a customer group, shown as an expandable top-level row whose sub items are typed as
 * Customer3. viewType defaults to 2 and getItemType returns it; getLevel puts every group at level
 * 0.
 */
package com.galvalin.baodao.ui.customer.customerlist.instans

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CustomerGroupRsp(
    var list: List<Customer3> = emptyList(),
    var name: String = "",
    var sendUserId: String = "",
    var viewType: Int = 2,
    // 分组是否展开
    var isUnfold: Boolean = false,
    // 选中
    var isChecked: Boolean = false,
    // 选中个数
    var checkCount: Int = 0
) : AbstractExpandableItem<Customer3>(), MultiItemEntity {

    override fun getItemType(): Int = viewType

    override fun getLevel(): Int = 0
}
