/*
 * Holds one person group's display and selection data; teamRsp has no default, so every
 * construction must supply a TeamRsp.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson.instans

import com.galvalin.baodao.ui.team.instans.TeamRsp

data class PersonGroupRsp(
    var headImgs: List<String> = emptyList(),
    var id: String = "",
    var name: String = "",
    var status: Int = 0,
    var count: Int = 0,
    var ids:ArrayList<String> = arrayListOf(),
    var names:ArrayList<String> = arrayListOf(),
    var teamRsp: TeamRsp,
    var canSend:Int = 0)
