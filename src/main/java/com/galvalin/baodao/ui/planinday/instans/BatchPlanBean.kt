/*
 * Holds a list of plan entries and a mutable list of student ID strings, both empty by default.
 */
package com.galvalin.baodao.ui.planinday.instans

import com.galvalin.baodao.ui.home.instans.PlanRsp

data class BatchPlanBean(
    var planDTOS: List<PlanRsp.PlanBean> = emptyList(),
    var studentIds: ArrayList<String> = ArrayList()
)
