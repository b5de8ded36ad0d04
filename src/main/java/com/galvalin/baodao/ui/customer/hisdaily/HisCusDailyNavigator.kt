/*
 * Lets the view delegate close the activity, show a dialog fragment on its fragment manager, or
 * open an entry's detail.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily

class HisCusDailyNavigator(private val activity: HisCusDailyActivity) {
    fun closeScreen() {
        activity.finish()
    }

    fun showDialog(fragment: DialogFragment, tag: String) {
        fragment.show(activity.supportFragmentManager, tag)
    }

    fun openInfo(bean: Daily) {
        activity.goInfo(bean)
    }
}
