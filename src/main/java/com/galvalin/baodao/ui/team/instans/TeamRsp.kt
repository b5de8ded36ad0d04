package com.galvalin.baodao.ui.team.instans

/**
 * 团队数据
 */
data class TeamRsp(
    var companyName: String = "",
    var groupList: List<Group> = listOf(),
    var isCooperation: Int = 0,
    var teamUserCount: Int = 0,
    var teamUserList: TeamUserList = TeamUserList()
)
