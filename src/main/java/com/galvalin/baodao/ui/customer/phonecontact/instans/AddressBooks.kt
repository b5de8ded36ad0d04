/*
 * Holds a contact's name, phone and checked flag so an indexable list can index it by name, and so
 * it can be passed between Android components inside a Parcel.
 */
package com.galvalin.baodao.ui.customer.phonecontact.instans

import android.os.Parcel
import android.os.Parcelable

import me.yokeyword.indexablerv.IndexableEntity

data class AddressBooks(var name : String = "",var phone  : String = "",var isCheck : Boolean = false) : IndexableEntity ,Parcelable {

    override fun getFieldIndexBy(): String {
        return name
    }


    /**
     * A null index field is stored as the string "null", because Kotlin's toString on a null
     * reference returns that text.
     */
    override fun setFieldIndexBy(indexField: String?) {
        name = indexField.toString()
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {

    }


    /**
     * Fields are written in constructor order, with the flag as 1 or 0; createFromParcel reads
     * them back in the same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressBooks> {
        override fun createFromParcel(parcel: Parcel): AddressBooks {
            return AddressBooks(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AddressBooks?> {
            return arrayOfNulls(size)
        }
    }
}
