/*
 * Holds one set of report counts plus a gift total, and is parcelable so it can be passed between
 * screens. The Str getters format each figure with a unit suffix for display, and getMax gives the
 * largest charted count so the chart can scale its axis.
 */
package com.galvalin.baodao.ui.report.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReportResultMap(
        var addCount: Int = 0,
        var dailyCount: Int = 0,
        var giftCount: Int = 0,
        var giftPrice: Double = 0.0,
        var otherCount: Int = 0,
        var studyCount: Int = 0,
        var visitCount: Int = 0,
        var weeklyCount: Int = 0
) : Parcelable {

    fun getAddCountStr() = "${addCount}次"
    fun getDailyCountStr() = "${dailyCount}份"
    fun getGiftCountStr() = "${giftCount}次"
    /**
     * toInt() truncates the fraction, so a giftPrice of 12.9 is shown as "12元".
     */
    fun getGiftPriceStr() = "${giftPrice.toInt()}元"
    fun getOtherCountStr() = "${otherCount}次"
    fun getStudyCountStr() = "${studyCount}次"
    fun getVisitCountStr() = "${visitCount}次"
    fun getWeeklyCountStr() = "${weeklyCount}次"
    /**
     * Only addCount, otherCount, studyCount, visitCount and giftCount are compared; dailyCount and
     * weeklyCount never affect the result, and it returns 0 when all of these are zero.
     */
    fun getMax(): Int {
        var max = addCount
        if (otherCount > max) {
            max = otherCount
        }
        if (studyCount > max) {
            max = studyCount
        }
        if (visitCount > max) {
            max = visitCount
        }
        if (otherCount > max) {
            max = otherCount
        }
        if (giftCount > max) {
            max = giftCount
        }

        return max
    }
}
