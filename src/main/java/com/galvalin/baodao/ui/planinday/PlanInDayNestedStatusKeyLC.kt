/*
 * Maps a plan to its status value, for use as a sort or grouping key.
 */
package com.galvalin.baodao.ui.planinday

import com.galvalin.baodao.ui.home.instans.PlanRsp

internal object PlanInDayNestedStatusKeyLC : (PlanRsp.PlanBean) -> Int {
    override fun invoke(plan: PlanRsp.PlanBean): Int = plan.status
}
