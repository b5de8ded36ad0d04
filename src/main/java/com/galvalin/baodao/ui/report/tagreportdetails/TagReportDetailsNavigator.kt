/*
 * Forwards the view model's screen-level requests (close, chart data, dialogs, opening the daily
 * report) straight to the owning TagReportDetailsActivity, so the view model never holds the
 * activity.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.report.instans.LinePointRsp

class TagReportDetailsNavigator(private val activity: TagReportDetailsActivity) {

    fun close() {
        activity.finish()
    }

    fun setLine(it: ArrayList<LinePointRsp>, scope: Int) {

        activity.setLine(it, scope)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        // The tag is the FragmentManager tag for the shown dialog; the view model passes "group"
        // for its group picker.
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun openDailyReport(reportType: Int, groupId: String, role: Int) {
        activity.dailyReport(reportType, groupId, role)
    }

}
