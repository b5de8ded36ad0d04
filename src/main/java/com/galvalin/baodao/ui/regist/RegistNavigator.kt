/*
 * Gives the delegate and view model access to the activity to finish it, move on, or show dialogs.
 */
package com.galvalin.baodao.ui.regist

import androidx.fragment.app.DialogFragment

class RegistNavigator(private val activity: RegistActivity) {

    fun finish() = activity.finish()

    fun navigateToNext() {
        activity.toNext()
        finish()
    }

    fun showDialog(pop: DialogFragment, tag: String) = pop.show(activity.supportFragmentManager, tag)

}
