/*
 * Holds one file-type entry, made of a name, a total size, a type id and a check flag, for use as
 * a list item that can be passed in a Parcel. The write and read methods must handle the fields in
 * the same order.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile.instans

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DatumFileTypeVOS(
    var name: String = "",
    var totalSize: Int = 0,
    var typeId: String = "",
    var isCheck:Boolean = false
): MultiItemEntity, Parcelable {

    override fun getItemType(): Int {
        // Every instance reports item type 1, so a multi-item adapter treats all entries as one
        // view type.
        return 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(totalSize)
        parcel.writeString(typeId)
        // The Boolean is written as an Int. Reading turns any nonzero value back into true.
        parcel.writeInt(if (isCheck)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatumFileTypeVOS> {
        override fun createFromParcel(parcel: Parcel): DatumFileTypeVOS {
            // Reads the fields in the order they were written. The !! throws if a null string is
            // read.
            return DatumFileTypeVOS(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<DatumFileTypeVOS?> {
            return arrayOfNulls(size)
        }
    }
}
