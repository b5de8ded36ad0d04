/*
 * Shows a dialog on the activity's support fragment manager under the given tag, on behalf of the
 * view delegate.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import androidx.fragment.app.DialogFragment

class CompleteInfoNavigator(val activity: CompleteInfoActivity) {

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
}
