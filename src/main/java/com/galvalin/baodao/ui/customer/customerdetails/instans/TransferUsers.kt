/*
 * Pairs a root creator's name and id and makes them Parcelable; createFromParcel reads both
 * strings back in the same name-then-id order that writeToParcel writes them.
 */
package com.galvalin.baodao.ui.customer.customerdetails.instans

import android.os.Parcel
import android.os.Parcelable

data class TransferUsers(var rootCreatorName: String = "",
                         var rootCreatorId: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rootCreatorName)
        parcel.writeString(rootCreatorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferUsers> {
        override fun createFromParcel(parcel: Parcel): TransferUsers {
            // Reading the id first would swap the two values, because Parcel fields carry no
            // names.
            return TransferUsers(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransferUsers?> {
            return arrayOfNulls(size)
        }
    }
}
