/*
 * Negates updateTime, so an ascending sort puts the most recent update first.
 */
package com.galvalin.baodao.ui.planinday

import com.galvalin.baodao.ui.home.instans.PlanRsp

internal object PlanInDayNestedUpdateTimeKeyMABBB : (PlanRsp.PlanBean) -> Long {
    override fun invoke(plan: PlanRsp.PlanBean): Long = -plan.updateTime
}
