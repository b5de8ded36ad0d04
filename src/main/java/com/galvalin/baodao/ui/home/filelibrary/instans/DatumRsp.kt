/*
 * Holds a storage summary for a file library screen: file type entries, used and peak space,
 * unread count and image resource ids. It shows as item type 1 in a multi-type adapter list. It
 * also implements Parcelable, so writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, starting with the list as a count followed by each item.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class DatumRsp(

    var datumFileTypeVOS: List<DatumFileTypeVOS> = emptyList(),
    var id: String   = "",
    var needNoticePay: Int   = 0,
    var peakSpace: Int  = 0,
    var totalSize: Int   = 0,
    var useSize: Int   = 0,
    var headUrl: String  = "",
    var notReadNum: Int   = 0,//未读总数
    var defaultAvatar: Int    = R.mipmap.person_icon_picture,
    var bg: Int     = R.mipmap.bg_document
):MultiItemEntity,Parcelable {
    override fun getItemType(): Int = 1

    /**
     * Builds "used/peak" text. useSize below 1024 shows as kb, otherwise as whole M by integer
     * division; for example, useSize 1536 and peakSpace 10240 give "1M/10M". peakSpace is always
     * shown in M, so a value below 1024 reads "0M".
     */
    fun getSizeInfo(): String =
            ( if (useSize < 1024) "${useSize}kb" else "${useSize / 1024}M" ).plus("/").plus("${peakSpace / 1024}M")

    // The list is stored as a count followed by the items.
    constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
        ArrayList<DatumFileTypeVOS>(size).apply {
            repeat(size) { add(parcel.readParcelable<DatumFileTypeVOS>(DatumFileTypeVOS::class.java.classLoader)!!) }
        } },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(), 
        parcel.readInt(), 
        parcel.readInt(), 
        parcel.readString()!!, 
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }
    /**
     * Write order must match the Parcel constructor exactly, so adding a field needs the same
     * change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(datumFileTypeVOS.size)
        for (item in datumFileTypeVOS) parcel.writeParcelable(item, 0)
        parcel.writeString(id)
        parcel.writeInt(needNoticePay)
        parcel.writeInt(peakSpace)
        parcel.writeInt(totalSize)
        parcel.writeInt(useSize)
        parcel.writeString(headUrl)
        parcel.writeInt(notReadNum)
        parcel.writeInt(defaultAvatar)
        parcel.writeInt(bg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR by name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DatumRsp> {
        override fun createFromParcel(parcel: Parcel): DatumRsp {
            return DatumRsp(parcel)
        }

        override fun newArray(size: Int): Array<DatumRsp?> {
            return arrayOfNulls(size)
        }
    }

 
}
