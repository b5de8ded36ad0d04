/*
 * A summary list entry preset to view type 3, used as the add-summary button.
 */
package com.galvalin.baodao.ui.editsum.instans

import com.galvalin.baodao.ui.home.instans.SumRsp

data class AddSumBtnBean(
    var title: String = "添加总结"
) : SumRsp.SumBean() {
    init {
        itemViewType = 3
        content="添加"
    }
}
