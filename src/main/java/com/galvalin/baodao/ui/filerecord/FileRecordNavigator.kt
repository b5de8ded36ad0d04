/*
 * Forwards screen actions to a FileRecordActivity. These include finishing the screen, ending the
 * refresh or load-more indicators, and showing dialogs through the activity's
 * supportFragmentManager. It also passes string arguments or integer modes straight to activity
 * methods.
 */
package com.galvalin.baodao.ui.filerecord

import androidx.fragment.app.DialogFragment

class FileRecordNavigator(val activity: FileRecordActivity) {

    fun finish() {
        activity.finish()
    }

    fun finishLoadMore() {
        activity.loadMoreFinish()
    }

    fun finishRefresh() {
        activity.refreshFinish()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun goDetails(it: String) {
        activity.goDetails(it)
    }

    fun refreshTextLayout(mode: Int) {
        activity.refreshTextLayout(mode)
    }

    fun search(mode: Int) {
        activity.search(mode)
    }

    fun addFile(it: String) {
        activity.addFile(it)
    }
}
