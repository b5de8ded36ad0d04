/*
 * Pairs the group's figures with the user's own, each defaulting to an all-zero ReportResultMap.
 */
package com.galvalin.baodao.ui.report.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReportRsp(
        var groupResultMap: ReportResultMap = ReportResultMap(),
        var myResultMap: ReportResultMap = ReportResultMap()
) : Parcelable
