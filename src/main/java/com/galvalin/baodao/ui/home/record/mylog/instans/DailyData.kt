/*
 * Bundles one user's log entries in three lists with plans and a comment page; each field defaults
 * to empty.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

data class DailyData(
        var commentPage: CommentPage = CommentPage(),
        var hideDailyList: ArrayList<Daily> = arrayListOf(),
        var planList: ArrayList<Plan> = arrayListOf(),
        var seeDailyList: ArrayList<Daily> = arrayListOf(),
        var dailyList: ArrayList<Daily> = arrayListOf(),
        var userName: String = ""
)
