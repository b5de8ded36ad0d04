/*
 * Parcelable holder of a type, libId and date with empty defaults, for passing through Intents or
 * Bundles.
 */
package com.galvalin.baodao.ui.chooseperson.instans

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Config(
    var type: Int = 0,
    var libId: String = "",
    var date: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
