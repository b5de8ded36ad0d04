/*
 * Holds one team member's profile and builds labelled display strings for department, name and
 * position.
 */
package com.galvalin.baodao.ui.team.member.instans

import com.galvalin.baodao.R

/**
 * Every property is a var with a default, so an instance can be built without arguments and filled
 * in later.
 */
data class MemberRps(
    var companyId: String = "",
    var companyName: String = "",
    var deptId: String = "",
    var deptName: String = "",
    var deviceType: Int = 0,
    var gender: Int = 0,
    var headImg: String = "",
    var id: String = "",
    var inductionTime: String = "",
    var isCooperation: Int = 0,
    var name: String = "",
    var phone: String = "",
    var position: String = "",
    var superiorIsRegist: Int = 0,
    var superiorName: String = "",
    var superiorPhone: String = "",
    var token: String = "",
    var vipEndTime: Long = 0,
    var defaultAvatar: Int = R.drawable.fangzhou
) {
    /**获取部门名拼接*/
    fun deptStr() = "所属部门：" + (if (deptName == "") "无" else deptName)

    /**
     * Unlike deptStr and positionStr, an empty name gets no placeholder: it yields just the label.
     */
    fun nameStr() = "姓名：" + name

    /**获取职位拼接*/
    fun positionStr() = "所属职位：" + if (position == "") "无" else position

}
