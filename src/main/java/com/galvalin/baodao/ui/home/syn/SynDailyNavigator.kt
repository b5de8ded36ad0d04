/*
 * Shows dialogs on the sync activity's fragment manager for the view delegate's error handler.
 */
package com.galvalin.baodao.ui.home.syn

import androidx.fragment.app.DialogFragment

class SynDailyNavigator(private val activity: SynDailyActivity) {
    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager,tag)
    }
}
