/*
 * Carries a transfer order's sender name and ID through a Parcel, written and read back in that
 * order.
 */
package com.galvalin.baodao.ui.login.instans

import android.os.Parcel
import android.os.Parcelable

/**
 * 转交单
 */
data class TransferOrder(
    var sendUserName: String = "",//转交人姓名
    var transferOrderId: String = "",//转交单ID
) : Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferOrder> = TransferOrder.Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sendUserName)
        dest.writeString(transferOrderId)
    }

    class Creator : Parcelable.Creator<TransferOrder> {
        override fun createFromParcel(source: Parcel): TransferOrder {
            // Reads must match writeToParcel's order, and the non-null assertions fail if either
            // string was written as null.
            return TransferOrder(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferOrder?> {
            return arrayOfNulls(size)
        }
    }
}
