/*
 * Describes one group member for display: gender, avatar, role code and per-row permission flags.
 * Helpers turn the role and gender codes into labels and icons. Parceling uses the same
 * fixed-order pattern as TeamDatumRsp, with booleans stored as 0/1 ints.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import android.os.Parcel
import android.os.Parcelable
import com.galvalin.baodao.R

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

    /**
     * Only userType 0 gets the first label; every other value, including 1 and 2, gets the second.
     */
    fun btName() = if (userType == 0) "设为群管理员" else "取消群管理员"
    /**
     * Used with showTypeName: type 0 shows nothing, type 1 gets the first label and every other
     * value gets the second.
     */
    fun getTypeName() = if (userType == 1) "群主" else "管理员"

    fun isAdmin() = userType == 2
    fun showTypeName() = userType != 0

    fun showXb() = gender != 0
    /**
     * Only gender 1 picks icon_nan and every other value picks icon_nv, so showXb must hide the
     * icon when gender is 0.
     */
    fun xbRes() = if (gender == 1) R.drawable.icon_nan else R.drawable.icon_nv

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeString(headImg)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(userType)
        parcel.writeInt(defaultAvatar)
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canEditType) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserBaseInfoVOS> {
        override fun createFromParcel(parcel: Parcel): UserBaseInfoVOS {
            // Reads fields in writeToParcel's order; each readString()!! throws on a null slot.
            return UserBaseInfoVOS(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserBaseInfoVOS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBaseInfoVOS> = Creator()
    }

}
