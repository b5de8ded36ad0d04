/*
 * Describes one attached file as a list entry of view type 2 that can also be passed through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order, because Parcel reads
 * are positional. getSizeInfo turns fileSize into a short label.
 */
package com.galvalin.baodao.ui.filerecord.instans

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class File(
    var actionCaseId: String = "",
    var createTime: Long = 0,
    var fileKey: String = "",
    var fileName: String = "",
    var fileTypeIco: String = "",
    var filePreviewUrl: String = "",
    var fileSize: Int = 0,
    var fileType: String = "",
    var fileUrl: String = "",
    var id: String = "",
    var fileIcon: String = ""
) : MultiItemEntity, Parcelable {

    override fun getItemType(): Int = 2

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionCaseId)
        parcel.writeLong(createTime)
        parcel.writeString(fileKey)
        parcel.writeString(fileName)
        parcel.writeString(fileTypeIco)
        parcel.writeString(filePreviewUrl)
        parcel.writeInt(fileSize)
        parcel.writeString(fileType)
        parcel.writeString(fileUrl)
        parcel.writeString(id)
        parcel.writeString(fileIcon)
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<File> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): File {
            // Each readString is asserted non-null, so a parcel with a missing string field throws
            // instead of building a File.
            return File(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<File?> {
            return arrayOfNulls(size)
        }
    }

    fun getSizeInfo(): String {
        // fileSize is treated as kilobytes: 512 gives "512kb", and 3000 gives "2M" because integer
        // division drops the remainder.
        return if (fileSize < 1024)
            "${fileSize}kb"
        else
            "${fileSize / 1024}M"
    }

}
