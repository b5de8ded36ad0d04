/*
 * Plan list item that stands for the add-plan button row.
 */
package com.galvalin.baodao.ui.editplan.instans

import com.galvalin.baodao.ui.home.instans.PlanRsp

data class AddPlanBtnBean constructor(
        var title: String = "添加计划"
) : PlanRsp.PlanBean() {
    init {
        // View type 3 marks this item apart from real plans in the list.
        itemViewType = 3
        content = "添加计划"
    }
}
