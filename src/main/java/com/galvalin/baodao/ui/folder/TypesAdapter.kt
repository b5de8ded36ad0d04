/*
 * Lists TypeBean items with the items_folder_bottom_types row layout, starting from an empty list,
 * while convert leaves every row's views unbound.
 */
package com.galvalin.baodao.ui.folder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.folder.instans.TypeBean

class TypesAdapter : BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.items_folder_bottom_types, arrayListOf()) {
    override fun convert(helper: BaseViewHolder?, item: TypeBean?) {
    }
}
