package com.galvalin.baodao.ui.home.record.mylog.instans

/**
 * The team's writing for a month: one entry a day, writeType 3 when everyone wrote, 2 when some did.
 */
data class TeamWriteRsp(
    var dailyList: ArrayList<TeamWrite> = arrayListOf()
) {
    data class TeamWrite(
        var dailyTime: String = "",
        var writeType: Int = 0
    )
}
