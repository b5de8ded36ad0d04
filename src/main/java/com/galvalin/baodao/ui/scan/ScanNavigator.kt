/*
 * Shows dialog fragments on the given activity's support fragment manager, under the caller's tag.
 */
package com.galvalin.baodao.ui.scan

import androidx.fragment.app.DialogFragment

/**
 * 界面管理器
 * 负责显示对话框
 */
class ScanNavigator(val activity: ScanCodeActivity){

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
}
