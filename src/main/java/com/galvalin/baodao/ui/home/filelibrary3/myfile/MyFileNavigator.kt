/*
 * Holds the MyFileFragment and forwards each navigation or list-state request to one method on it,
 * so callers need no direct reference to the fragment.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File

class MyFileNavigator(val flFragment: MyFileFragment) {
    fun finishLoadMore() { flFragment.resetSendPanel() }
    fun showMoveDialog(id: String, i: Int) { flFragment.showFileActions(id, i) }
    fun showMessage(it: String) { flFragment.onAddOptionSelected(it) }
    fun openFile(file: File) { flFragment.openFile(file) }
    fun finishRefresh() { flFragment.openFileRecord() }
    fun setLoading(b: Boolean) { flFragment.setRefreshing(b) }
    fun showFolderPicker() { flFragment.finishLoadMore() }
    fun openFolder(datum: DatumFileTypeVOS) { flFragment.openFolder(datum) }
    fun refreshList() { flFragment.finishRefresh() }
    /**
     * Shows the dialog through the hosting activity's supportFragmentManager; the !! throws
     * NullPointerException when the fragment has no activity, so call this only while the fragment
     * is attached.
     */
    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(flFragment.activity?.supportFragmentManager!!, tag)
    }
}
