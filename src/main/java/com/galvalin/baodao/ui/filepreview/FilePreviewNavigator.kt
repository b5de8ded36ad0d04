/*
 * Wraps a FilePreviewActivity so callers can finish it or show a DialogFragment on its fragment
 * manager.
 */
package com.galvalin.baodao.ui.filepreview

import androidx.fragment.app.DialogFragment

class FilePreviewNavigator(private val activity: FilePreviewActivity)  {
    fun finishActivity() {
        activity.finish()
    }

    fun showDialog(dialog:DialogFragment, tag:String){
        dialog.show(activity.supportFragmentManager, tag)
    }
}
