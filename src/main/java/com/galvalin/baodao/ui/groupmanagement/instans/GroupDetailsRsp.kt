package com.galvalin.baodao.ui.groupmanagement.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A team library's details from getDetails: its notice and its members; userType is the current
 * user's role in it.
 */
@Parcelize
data class GroupDetailsRsp(
    var id: String = "",
    var name: String = "",
    var notice: String = "",
    var noticeTime: Long = 0,
    var noticeUserHeadImg: String = "",
    var noticeUserName: String = "",
    var userType: Int = 0,
    var userBaseInfoVOS: ArrayList<UserBaseInfoVOS> = arrayListOf()
) : Parcelable
