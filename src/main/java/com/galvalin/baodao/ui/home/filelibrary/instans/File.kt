/*
 * Holds one file-library entry's metadata, serves it to a multi-item list adapter and carries it
 * between Android components as a Parcelable. Display helpers derive the size label, sender label
 * and visibility flags from the stored fields. writeToParcel and Creator.createFromParcel must
 * stay in lockstep: values are read back in exactly the written order and passed positionally to
 * the constructor, so adding or reordering a field means changing both.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every property has a default, so File() with no arguments is valid; canDelete and hasRead
 * default to 1, while percentInt and needDelete default to 0.
 */
data class File(
    var caseId: String = "",
    var caseTypeId: String = "",
    var createTime: Long = 0,
    var dateStr: String = "",
    var datumLibId: String = "",
    var fileKey: String = "",
    var fileName: String = "",
    var fileSize: Int = 0,
    var canDelete: Int = 1,
    var fileType: String = "",
    var fileUrl: String = "",
    var fromUserImg: String = "",
    var fromUserName: String = "",
    var fromUserPosition: String = "",
    var hasRead: Int = 1,
    var id: String = "",
    var sendUserId: String = "",
    var isCheck: Boolean = false,


    var caseTypeName: String = "",
    var fileIcon: String = "",
    var path: String = "",
    var percentInt: Int = 0,
    var needDelete: Int = 0
) : MultiItemEntity, Parcelable {
    /**
     * Every instance reports the same fixed type 3 to the adapter.
     */
    override fun getItemType(): Int = 3
    /**
     * Below 1024 the raw value gets "kb"; otherwise integer division drops the remainder, so 512
     * gives "512kb" and 2500 gives "2M".
     */
    fun getSizeInfo() = if (fileSize < 1024) "${fileSize}kb" else "${fileSize / 1024}M"
    /**
     * Only an exactly empty string hides the sender; a name made of spaces still counts as
     * present.
     */
    fun showFromUserName() = fromUserName != ""
    fun getFromUserNameStr() = "来自：@$fromUserName"
    fun showCaseTypeName() = caseTypeName != ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseId)
        parcel.writeString(caseTypeId)
        parcel.writeLong(createTime)
        parcel.writeString(dateStr)
        parcel.writeString(datumLibId)
        parcel.writeString(fileKey)
        parcel.writeString(fileName)
        parcel.writeInt(fileSize)
        parcel.writeInt(canDelete)
        parcel.writeString(fileType)
        parcel.writeString(fileUrl)
        parcel.writeString(fromUserImg)
        parcel.writeString(fromUserName)
        parcel.writeString(fromUserPosition)
        parcel.writeInt(hasRead)
        parcel.writeString(id)
        parcel.writeString(sendUserId)
        // isCheck is written as 1 or 0, and createFromParcel turns any nonzero int back into true.
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(caseTypeName)
        parcel.writeString(fileIcon)
        parcel.writeString(path)
        parcel.writeInt(percentInt)
        parcel.writeInt(needDelete)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            // The !! on each string read relies on writeToParcel never writing null, which holds
            // because every String property is non-nullable.
            return File(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<File?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = Creator()
    }
}
