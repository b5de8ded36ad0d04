/*
 * Negates updateTime, so ascending order lists the latest plans first.
 */
package com.galvalin.baodao.ui.planinday

import com.galvalin.baodao.ui.home.instans.PlanRsp

internal object PlanInDayUpdateTimeKeyF : (PlanRsp.PlanBean) -> Long {
    override fun invoke(plan: PlanRsp.PlanBean): Long = -plan.updateTime
}
