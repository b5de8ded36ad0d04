/*
 * Holds one customer's record as a list row that can be passed between Android components in a
 * Parcel. writeToParcel writes all fifteen properties in a fixed order, and CREATOR reads them
 * back in that same order, with booleans coded as integers. getItemType hands viewType to the
 * multi-item adapter, which picks the row layout from it.
 */
package com.galvalin.baodao.ui.customer.customerlist.instans

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class Customer3(
    var bgColor: String = "",
    var birthday: String = "",
    var birthdayType: Int = 0,
    var headImgUrl: String = "",
    var id: String = "",
    var lunarBirthday: String = "",
    var name: String = "",
    var phone: String = "",
    var pingyinName: String = "",
    var remark: String = "",
    var sendUserId: String = "",
    var sex: Int = 0,
    var canEdit: Boolean = false,
    var isChecked: Boolean = false,
    var viewType: Int = 0
) : MultiItemEntity, Parcelable {

    /**
     * The order here must match createFromParcel exactly; a new property has to go in both places
     * at the same position, or every later read shifts onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(birthday)
        parcel.writeInt(birthdayType)
        parcel.writeString(headImgUrl)
        parcel.writeString(id)
        parcel.writeString(lunarBirthday)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(pingyinName)
        parcel.writeString(remark)
        parcel.writeString(sendUserId)
        parcel.writeInt(sex)
        // Booleans go out as 1 for true and 0 for false; the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(viewType)
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer3> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Customer3 {
            return Customer3(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Customer3?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Because the adapter's layout choice comes from viewType, the same class can be shown as
     * different kinds of row.
     */
    override fun getItemType(): Int = viewType
}
