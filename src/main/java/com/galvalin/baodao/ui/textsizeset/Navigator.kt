/*
 * Performs screen actions for the text size view delegate: finishing the activity and showing
 * dialogs on that activity's fragment manager.
 */
package com.galvalin.baodao.ui.textsizeset

import androidx.fragment.app.DialogFragment

class Navigator(private val activity: TextSizeSetActivity) {

    fun closeActivity() {
        activity.finish()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
}
