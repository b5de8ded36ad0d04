/*
 * Carries one group's summary (creator, name, counts, current notice, member avatar list) between
 * Android components by flattening it into a Parcel and rebuilding it. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types,
 * because a Parcel stores no field names. Adding a field means adding it at the same position in
 * both. The boolean travels as an int, and the list travels as a count followed by its strings.
 */
package com.galvalin.baodao.ui.home.filelibrary3.group.instans

import android.os.Parcel
import android.os.Parcelable

data class GroupRsp (
    /** 创建者名称 */
    var creatorName: String = "",
    /** 创建者电话 */
    var creatorPhone: String = "",
    /** 群ID */
    var id: String = "",
    /** 群名称 */
    var name: String = "",
    /** 是否需要短信付费 */
    var needSmsPay: Int = 0,
    /** 未已读数量 */
    var notRedCount: Int = 0,
    /**公告内容 [notice] */
    var notice: String = "",
    /** 公告时间 */
    var noticeTime: Int = 0,
    /** 公告用户头像 */
    var noticeUserHeadImg: String = "",
    /** 公告用户ID */
    var noticeUserId: String = "",
    /** 公告用户名称 */
    var noticeUserName: String = "",
    /** 群主id */
    var ownerUserId: String = "",
    /** 短信缴费消息 */
    var smsPayMsg: String = "",
    /** 群成员数量 */
    var userCount: Int = 0,
    var userType: Int = 0,
    var isCheck: Boolean = false,
    var headImgs: ArrayList<String> = arrayListOf()
) : Parcelable {
    /**
     * 0 means the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the format that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creatorName)
        parcel.writeString(creatorPhone)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(needSmsPay)
        parcel.writeInt(notRedCount)
        parcel.writeString(notice)
        parcel.writeInt(noticeTime)
        parcel.writeString(noticeUserHeadImg)
        parcel.writeString(noticeUserId)
        parcel.writeString(noticeUserName)
        parcel.writeString(ownerUserId)
        parcel.writeString(smsPayMsg)
        parcel.writeInt(userCount)
        parcel.writeInt(userType)
        // The boolean is written as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (isCheck) 1 else 0)
        // The count comes first so the reader knows how many strings follow; a two-avatar list
        // writes 2 and then two strings.
        parcel.writeInt(headImgs.size)
        for (str in headImgs) {
            parcel.writeString(str)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupRsp> = object : Parcelable.Creator<GroupRsp> {

            override fun createFromParcel(parcel: Parcel): GroupRsp {
                val creatorName = parcel.readString()
                val creatorPhone = parcel.readString()
                val id = parcel.readString()
                val name = parcel.readString()
                val needSmsPay = parcel.readInt()
                val notRedCount = parcel.readInt()
                val notice = parcel.readString()
                val noticeTime = parcel.readInt()
                val noticeUserHeadImg = parcel.readString()
                val noticeUserId = parcel.readString()
                val noticeUserName = parcel.readString()
                val ownerUserId = parcel.readString()
                val smsPayMsg = parcel.readString()
                val userCount = parcel.readInt()
                val userType = parcel.readInt()
                val isCheck = parcel.readInt() != 0
                val headImgSize = parcel.readInt()
                // The argument only sets capacity, so the list starts empty and the loop fills it.
                val headImgs = ArrayList<String>(headImgSize)
                // The loop runs exactly headImgSize times, counting down to 1; for a size of 0 the
                // range is empty and no string is read.
                for (i in headImgSize downTo 1) {
                    headImgs.add(parcel.readString())
                }
                // The arguments are positional and must follow the constructor's declaration
                // order.
                return GroupRsp(creatorName, creatorPhone, id, name, needSmsPay, notRedCount, notice, noticeTime, noticeUserHeadImg, noticeUserId, noticeUserName, ownerUserId, smsPayMsg, userCount, userType, isCheck, headImgs)
            }

            // Parcelable.Creator requires this for arrays of this type, and every entry starts
            // null.
            override fun newArray(size: Int): Array<GroupRsp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
