/*
 * Holds a push payload of link, numeric type and type id, and writes it to and rebuilds it from an
 * Android Parcel.
 */
package com.galvalin.baodao.jpush

import android.os.Parcel
import android.os.Parcelable

data class PushRsp(var linkUrl: String = "",var type: Int = -1,var typeId: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkUrl)
        parcel.writeInt(type)
        parcel.writeString(typeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushRsp> {
        override fun createFromParcel(parcel: Parcel): PushRsp {
            // Reads in the exact order writeToParcel writes (link, type, type id); reordering only
            // one side scrambles the fields.
            return PushRsp(parcel.readString()!!, parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PushRsp?> {
            return arrayOfNulls(size)
        }
    }
}
