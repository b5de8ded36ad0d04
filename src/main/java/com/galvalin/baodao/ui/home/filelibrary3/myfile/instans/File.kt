/*
 * Represents one file-library entry that is both a row in a multi-type list and a Parcelable.
 * getItemType returns 2 so an adapter can tell it apart from other row types; SRDatum rows return
 * 0. timeInfo and sizeInfo format createTime and fileSize for display. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, and CREATOR exposes Creator
 * to Android.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile.instans

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.utils.VeDate
import java.util.Date

/**
 * 文件库列表
 * @param caseTypeId 类型
 * @param createTime 上传时间
 * @param fileName 文件名
 * @param fileSize 文件大小
 * @param fileType 文件类型后缀
 * @param fileTypeIco 文件类型图标
 * @param filePreviewUrl 文件预览地址
 * @param fileUrl 文件下载地址
 * @param id 文件ID
 * @param uploadUserName 上傳人
 */

data class File(var caseTypeId: String = "",
                var createTime: Long = 0,
                var datumLibId: String = "",
                var fileKey: String = "",
                var fileName: String = "",
                var fileSize: Int = 0,
                var fileType: String = "",
                var fileTypeIco: String = "",
                var filePreviewUrl: String = "",
                var fileUrl: String = "",
                var id: String = "",
                var isCheck:Boolean = false,
                var uploadUserName: String = "",
                var notRead: Int = 0): MultiItemEntity, Parcelable {
    /**
     * Item type 2 marks a file row in a multi-type list.
     */
    override fun getItemType(): Int = 2

    /**
     * Date(Long) takes epoch milliseconds, so createTime is read that way; a value of 0 formats as
     * 1970.01.01.
     */
    val timeInfo: String get() = VeDate.getStringDate(Date(this.createTime), "yyyy.MM.dd")

    /**
     * fileSize is shown as kilobytes: 512 gives "512kb", while 3000 gives "2M" because integer
     * division drops the remainder.
     */
    val sizeInfo: String get() {
        return if (this.fileSize < 1024) {
            "${this.fileSize}kb"
        } else {
            "${this.fileSize / (1024)}M"
        }
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, so any new field
     * goes in the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseTypeId)
        parcel.writeLong(createTime)
        parcel.writeString(datumLibId)
        parcel.writeString(fileKey)
        parcel.writeString(fileName)
        parcel.writeInt(fileSize)
        parcel.writeString(fileType)
        parcel.writeString(fileTypeIco)
        parcel.writeString(filePreviewUrl)
        parcel.writeString(fileUrl)
        parcel.writeString(id)
        // isCheck is written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(uploadUserName)
        parcel.writeInt(notRead)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            return File(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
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
