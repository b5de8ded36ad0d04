/*
 * A tag record usable in a multi-type list adapter; its view type is the mutable itemViewType,
 * which defaults to 1.
 */
package com.galvalin.baodao.ui.editsum.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TagRsp(
    var functionType: Int = 0,
    var id: String = "",
    var name: String = "",
    var type: Int = 0,
    var itemViewType: Int = 1,
    var res: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int =itemViewType

}
