/*
 * An id and name pair whose Parcelable implementation is generated by @Parcelize.
 */
package com.galvalin.baodao.ui.report.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupBean(var id: String = "",
                     var name: String = ""): Parcelable
