/*
 * A thin bridge that lets screen logic drive ReportActivity. Each method forwards straight to the
 * activity to finish it, refresh it, show a dialog on its fragment manager, or open report
 * details.
 */
package com.galvalin.baodao.ui.report.reporthome

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.report.instans.ReportRsp

class ReportNavigator(private val activity: ReportActivity) {

    fun finishActivity() {
        activity.finish()
    }

    fun refreshActivity(showType: Int, reportType: Int) = activity.refresh(showType, reportType)

    fun showDialog(dialog: DialogFragment, tag: String) = dialog.show(activity.supportFragmentManager, tag)

    fun openReportDetails(showType: Int, year: Int, rangeType: Int, rsp: ReportRsp, reportType: Int) {
        activity.reportDetails(showType, year, rangeType, rsp, reportType)
    }

}
