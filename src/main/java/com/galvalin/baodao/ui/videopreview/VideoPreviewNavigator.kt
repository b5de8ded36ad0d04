/*
 * Activity actions for the view delegate: finishing, and showing tagged dialogs.
 */
package com.galvalin.baodao.ui.videopreview

import androidx.fragment.app.DialogFragment

class VideoPreviewNavigator(private val activity: VideoPreviewActivity) {
    fun finish() = activity.finish()

    fun showDialog(dialog: DialogFragment, tag: String) = dialog.show(activity.supportFragmentManager, tag)
}
