/*
 * Carries the paging and filter parameters for a file query, passed in a Parcel. By default it
 * asks for page 1 with 40 items.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile.instans

import android.os.Parcel
import android.os.Parcelable

data class DatumQueryDTO(
    var caseTypeId: String? = null,
    var currentPage: Int = 1,
    var fileName: String = "",
    var fileType: String = "",
    var pageSize: Int = 40
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // caseTypeId is nullable, so a null is written as is and read back as null.
        parcel.writeString(caseTypeId)
        parcel.writeInt(currentPage)
        parcel.writeString(fileName)
        parcel.writeString(fileType)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatumQueryDTO> {
        override fun createFromParcel(parcel: Parcel): DatumQueryDTO {
            // Fields must be read in the written order: string, int, string, string, int. The !!
            // on fileName and fileType throws if a null string is read.
            return DatumQueryDTO(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DatumQueryDTO?> {
            return arrayOfNulls(size)
        }
    }
}
