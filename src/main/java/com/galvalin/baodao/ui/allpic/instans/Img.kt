/*
 * One image entry. It serves as a list row of item type 1 and is Parcelable, so whole lists can be
 * passed to lookImgs.
 */
package com.galvalin.baodao.ui.allpic.instans

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Img(var imgUrl: String = "", var createTime: Long = 0, var dayStr: String = "", var dailyId: String = "", var monthStr: String = "", var position: Int = 0):MultiItemEntity,Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Img> {
            override fun createFromParcel(source: Parcel): Img {
                // Reads the fields in the exact order writeToParcel writes them. Changing one side
                // without the other shifts every later field.
                return Img(
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<Img?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imgUrl)
        writeLong(createTime)
        writeString(dayStr)
        writeString(dailyId)
        writeString(monthStr)
        writeInt(position)
    }

    /**
     * Must stay 1 to match the image row type registered in ImgListAdapter.
     */
    override fun getItemType(): Int =1

}
