/*
 * Holds a user's profile, company, membership and storage fields in a mutable data class. Every
 * property has a default, so an instance can be built with no arguments. Two members derive
 * display values from it.
 */
package com.galvalin.baodao.ui.login.instans

import com.galvalin.baodao.R

data class UserRsp(
        var checkVersion: String = "",
        var companyId: String = "",
        var companyName: String = "",
        var deptId: String = "",
        var deptName: String = "",
        var deviceType: Int = 0,
        var gender: Int = 0,
        var havaChild: Int = 0,
        var headImg: String = "",
        var id: String = "",
        var inductionTime: String = "",
        var isCooperation: Int = 0,
        var isOpenVip: Int = 0,
        var isVip: Int = 0,
        var kfPhone: String = "",
        var name: String = "",
        var openVipShare: String = "",
        var pcUrl: String = "",
        var phone: String = "",
        var position: String = "",
        var qnToken: String = "",
        var superiorIsRegist: Int = 0,
        var superiorName: String = "",
        var superiorPhone: String = "",
        var token: String = "",
        var vipEndTime: Long = 0L,
        var waitReadCount: Int = 0,
        var phrase: Phrase = Phrase(),
        var teacher: String = "",
        var teacherName: String = "",
        var useSpace: Int = 0,
        var totalSpace: Int = 0,
        var redEnvIsOpen: Int = 0,
        var transferOrder: TransferOrder = TransferOrder()
) {
    /**
     * A getter with no backing field, so it is left out of equals, hashCode, toString and copy. It
     * returns the same resource id for every instance.
     */
    val defaultAvatar get() = R.mipmap.default_avata

    fun getGenderStr(): String {
        // Any code other than 1 or 2, including the default 0, yields an empty string rather than
        // an error.
        return when (gender) {
            1 -> "男"
            2 -> "女"
            else -> ""
        }
    }
}
