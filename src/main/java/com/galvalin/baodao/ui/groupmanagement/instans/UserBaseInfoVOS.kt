package com.galvalin.baodao.ui.groupmanagement.instans

import android.os.Parcelable
import com.galvalin.baodao.R
import kotlinx.android.parcel.Parcelize

/**
 * One member of a team library, as getDetails lists it; userType 1 is the owner, 2 an admin, 0 a
 * plain member.
 */
@Parcelize
data class UserBaseInfoVOS(
    var gender: Int = 0,
    var headImg: String = "",
    var id: String = "",
    var name: String = "",
    var userType: Int = 0,
    var defaultAvatar: Int = R.drawable.nim_avatar_default,
    var canDelete: Boolean = false,
    var canEditType: Boolean = false
) : Parcelable {
    val isAdmin: Boolean
        get() = userType == 2

    fun btName() = if (userType == 0) "设为群管理员" else "取消群管理员"
    fun getTypeName() = if (userType == 1) "群主" else "管理员"
    fun showTypeName() = userType != 0
    fun showXb() = gender != 0
    fun xbRes() = if (gender == 1) R.drawable.icon_nan else R.drawable.icon_nv
}
