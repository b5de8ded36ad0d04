package com.galvalin.baodao.ui.team.instans

/**
 * 团队用户
 * @property haveGroupList List<HaveGroup>
 * @property noGroupList List<NoGroup>
 */
data class TeamUserList(
    var haveGroupList: List<HaveGroup> = listOf(),
    var noGroupList: List<NoGroup> = listOf()
)
