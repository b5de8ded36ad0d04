package com.galvalin.baodao.ui.home.record.monthplan.instans

import com.galvalin.baodao.ui.home.instans.PlanRsp

/**
 * 日+农历+计划
 */
data class Day(
    var date: String = "", var day: String = "",
    var isShow: Boolean = true, var lunar: String = "",
    var holiday: String = "", var top: Boolean = true,
    var left: Boolean = true, var isToday: Boolean = false,
    var isFes: Boolean = false, var plans: ArrayList<PlanRsp.PlanBean> = ArrayList(),
    var canGo: Boolean = false
)
