/*
 * Turns view-level requests into activity calls. Closing hides the keyboard before finishing, and
 * opening a person goes through the activity's toPerson.
 */
package com.galvalin.baodao.ui.report.daily

import com.galvalin.baodao.utils.KeyboardUtils

class DailyReportNavigator constructor(private val activity: DailyReportActivity) {

    fun finish() {
        KeyboardUtils.hideKeyboard(activity)
        activity.finish()
    }

    fun openPerson(id: String) {
        activity.toPerson(id)
    }
}
