/*
 * Forwards screen-level requests to the FileSearchActivity it holds, mostly for
 * FileSearchViewDelegate. Each method makes one delegating call, and dialogs are shown on the
 * activity's supportFragmentManager under the tag the caller passes in.
 */
package com.galvalin.baodao.ui.filesearch

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File

class FileSearchNavigator(val activity: FileSearchActivity) {

    fun finishActivity() {
        activity.finish()
    }

    fun finishRefresh() {
        activity.refreshFinish()
    }

    fun resetLoadMore() {
        activity.resetNoMoreData()
    }

    fun preview(file: File) {
        activity.preview(file)
    }

    fun sendToPerson() {
        activity.sendForPerson()
    }

    /**
     * noMoreData is passed unchanged to the activity's loadMoreFinish.
     */
    fun finishLoadMore(noMoreData:Boolean) {
        activity.loadMoreFinish(noMoreData)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

}
