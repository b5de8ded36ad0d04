/*
 * Gives the view layer a narrow set of calls on FolderActivity. Each method forwards to one
 * activity method and passes its argument unchanged, so callers need not hold the activity
 * themselves. showDialog is the one exception: it attaches the given dialog to the activity's
 * supportFragmentManager under the supplied tag.
 */
package com.galvalin.baodao.ui.folder

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File

class FolderNavigator(val activity: FolderActivity) {

    fun close() {
        activity.finish()
    }

    fun finishRefresh() {
        activity.refreshFinish()
    }

    fun resetLoadMore() {
        activity.resetNoMoreData()
    }

    fun sendToGroup() {
        activity.sendForGroup()
    }

    fun sendToPerson() {
        activity.sendForPerson()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun finishLoadMore(it: Boolean) {
        activity.loadMoreFinish(it)
    }

    fun previewFile(file:File){
        activity.preview(file)
    }
    fun addFile(it:String){
        activity.addFile(it)
    }

    fun searchType(it: Int) {
        activity.searchType(it)
    }

    fun applyGroupSetting(it:GroupRsp) {
        activity.setting(it)
    }
}
