/*
 * Holds one team's file-library entry with its storage figures, member counts and the caller's
 * role, and can be passed between Android components as a Parcelable. The isEdit flag drives the
 * button helpers, so changing it switches both labels and the second button's visibility together.
 * writeToParcel and Creator.createFromParcel share one fixed field order, with booleans carried as
 * 0/1 ints.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import android.os.Parcel
import android.os.Parcelable

data class TeamDatumRsp(
    var id: String = "",
    var name: String = "",//名称
    var newName: String = "",
    var needSmsPay: Int = 0,//是否需要支付
    var notRedCount: Int = 0,//未读资料数量
    var ownerUserId: String = "",//群主ID
    var smsPayMsg: String = "",//需要支付状态显示
    var totalSize: Int = 0,//限制大小
    var useSize: Int = 0,//使用的内存空间
    var userCount: Int = 0,//群成员数量
    var userType: Int = 0,//0群员，1群主，2群管理员
    var showLine: Boolean = true,
    var isEdit: Boolean = false
) : Parcelable {

    /**
     * Both label helpers read only isEdit, so a row's two buttons always change mode together.
     */
    fun bt1Str() = if (isEdit) "确定" else "更名"
    fun bt2Str() = if (isEdit) "取消" else "删除"

    fun showBt2() = isEdit

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so any added or reordered field must change in both places the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(newName)
        parcel.writeInt(needSmsPay)
        parcel.writeInt(notRedCount)
        parcel.writeString(ownerUserId)
        parcel.writeString(smsPayMsg)
        parcel.writeInt(totalSize)
        parcel.writeInt(useSize)
        parcel.writeInt(userCount)
        parcel.writeInt(userType)
        parcel.writeInt(if (showLine) 1 else 0)
        parcel.writeInt(if (isEdit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeamDatumRsp> {
        override fun createFromParcel(parcel: Parcel): TeamDatumRsp {
            // Each readString()!! throws if that slot held null, so string fields must be non-null
            // when written.
            return TeamDatumRsp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TeamDatumRsp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeamDatumRsp> = Creator()
    }

}
