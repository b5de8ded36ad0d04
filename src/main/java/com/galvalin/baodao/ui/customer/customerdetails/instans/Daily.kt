/*
 * Models one daily entry with display-formatting helpers and Android Parcelable support, so it can
 * be passed in an Intent or Bundle. writeToParcel and createFromParcel must stay in step: each
 * field is written and read in the same order, and showTags goes out as a count followed by its
 * strings.
 */
package com.galvalin.baodao.ui.customer.customerdetails.instans

import android.os.Parcel
import android.os.Parcelable

data class Daily(var addressBookName: String = "",
                 var content: String = "",
                 var dailyHours: String = "",
                 var dailyId: String = "",
                 var dailyTime: String = "",
                 var dailyDay: String = "",
                 var giftName: String = "",
                 var giftPrice: Int = 0,
                 var imgs: List<String> = emptyList(),
                 var tags: List<String> = emptyList(),
                 var type: Int = 0,
                 var isShowGift:Int=0,
                 var showTags: ArrayList<String> = ArrayList()) : Parcelable {

    /**
     * Turns each dash into a dot, so "a-b-c" becomes "a.b.c".
     */
    fun dailyTimeStr(): String {
        return dailyTime.replace("-", ".")
    }


    fun giftInfo(): String {
        // Type 1 picks the first tag and any other type picks the second, so type 1 with giftName
        // "Tea" gives "#拜访 #Tea".
        return "#${if (type==1) "拜访" else "增员"} #$giftName"
    }

    fun giftPriceStr(): String {
        // A giftPrice of 50 yields "¥50元".
        return "¥${giftPrice}元"
    }

    fun isShowImg(size: Int): Boolean {
        // True when there are at least size images; with three images, isShowImg(3) is true and
        // isShowImg(4) is false.
        return imgs.size >= size
    }

    fun isShowImgView1(): Boolean {
        return imgs != null && imgs.isNotEmpty()
    }

    fun isShowImgView2(): Boolean {
        // Needs more than three images, so exactly three gives false.
        return imgs != null && imgs.size > 3
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressBookName)
        parcel.writeString(content)
        parcel.writeString(dailyHours)
        parcel.writeString(dailyId)
        parcel.writeString(dailyTime)
        parcel.writeString(dailyDay)
        parcel.writeString(giftName)
        parcel.writeInt(giftPrice)
        parcel.writeStringList(imgs)
        parcel.writeStringList(tags)
        parcel.writeInt(type)
        parcel.writeInt(isShowGift)
        // The count goes first so createFromParcel knows how many strings to read back into
        // showTags.
        parcel.writeInt(showTags.size)
        showTags.forEach {
            parcel.writeString(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Daily> {
        override fun createFromParcel(parcel: Parcel): Daily {
            return Daily(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.createStringArrayList()!!, parcel.createStringArrayList()!!, parcel.readInt(), parcel.readInt(), ArrayList<String>().apply { var size=parcel.readInt() ;while (size!=0){var s=parcel.readString();size-- ;add(s)}; } )
        }

        override fun newArray(size: Int): Array<Daily?> {
            return arrayOfNulls(size)
        }
    }
}
