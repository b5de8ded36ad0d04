package com.galvalin.baodao.ui.home.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.FocuseTabText
import com.galvalin.baodao.ui.home.instans.TabTitleRsp

/**
 * A row of tab titles: the checked one is selected, a blank goes before a title that asks for one,
 * and an unread count above zero shows beside its title.
 */
class TabAdapter : BaseQuickAdapter<TabTitleRsp, BaseViewHolder>(R.layout.item_tab) {

    override fun convert(helper: BaseViewHolder, item: TabTitleRsp) {
        helper.setText(R.id.text, item.title)
        helper.getView<FocuseTabText>(R.id.text).isSelected = item.isCheck
        helper.setGone(R.id.line, item.addBlank)
        helper.setText(R.id.tvCount, item.needReadCount.toString())
        helper.setGone(R.id.tvCount, item.needReadCount > 0)
    }
}
