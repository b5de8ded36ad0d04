/*
 * Holds one person's data for the log screens and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens the fields and the nested Creator rebuilds them in the same
 * order.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import android.os.Parcel
import android.os.Parcelable
import com.galvalin.baodao.R

data class Person(
        var childCount: Int = 0,
        var hasMsg: Int = 0,
        var headImg: String = "",
        var id: String = "",
        var isWriteDaily: Int = 0,
        var name: String = "",
        var phone: String = "",
        var superiorPhone: String = "",
        var defaultAvatar:Int = R.drawable.ic_plan_job
) :Parcelable{
    val isWrite:Boolean get() = isWriteDaily == 1 //是否写日志

    /**
     * Writes the nine fields in declaration order; createFromParcel reads them back by position,
     * so adding or reordering a field needs the same change in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(childCount)
        parcel.writeInt(hasMsg)
        parcel.writeString(headImg)
        parcel.writeString(id)
        parcel.writeInt(isWriteDaily)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(superiorPhone)
        parcel.writeInt(defaultAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            // The !! on each string read holds because every string field is non-null and is
            // written as a non-null string.
            return Person(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = Creator()
    }

}
