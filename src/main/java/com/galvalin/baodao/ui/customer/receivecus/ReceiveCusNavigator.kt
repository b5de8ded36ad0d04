/*
 * Wraps a ReceiveCusActivity so callers can finish it or show a dialog fragment on its support
 * fragment manager.
 */
package com.galvalin.baodao.ui.customer.receivecus

import androidx.fragment.app.DialogFragment

class ReceiveCusNavigator(
        val activity: ReceiveCusActivity
) {
    fun finishActivity() {
        activity.finish()
    }

    fun showDialogFragment(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
}
