/*
 * A tag name paired with an integer count.
 */
package com.galvalin.baodao.ui.report.instans

data class OtherTagRsp(
    var tagName: String = "",
    var totalCount: Int = 0
) {
    /**
     * Appends 次 to the count, so a totalCount of 3 becomes "3次".
     */
    fun totleCountStr(): String {
        return totalCount.toString() + "次"
    }
}
