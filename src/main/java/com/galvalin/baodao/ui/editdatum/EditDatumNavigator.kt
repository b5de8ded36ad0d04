/*
 * Wraps the owning EditDatumActivity so view-model callbacks can show dialogs on its fragment
 * manager, toggle the soft keyboard, set an OK result and finish the screen.
 */
package com.galvalin.baodao.ui.editdatum

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.utils.KeyboardUtils

class EditDatumNavigator(private val activity: EditDatumActivity) {

    /**
     * 显示弹窗
     * <p>
     * show dialog
     *
     * @param dialog dialog instance
     * @param tag
     */
    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun finish() {
        activity.finish()
    }

    //是否主动弹出或收起键盘
    fun setKeyboardShown(shown: Boolean) {
        if (shown) {
            KeyboardUtils.showKeyboard(activity)
        } else {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    /**
     * This only records RESULT_OK. The caller receives it once finish() runs.
     */
    fun setResultOk() {
        activity.setResult(Activity.RESULT_OK)
    }

}
