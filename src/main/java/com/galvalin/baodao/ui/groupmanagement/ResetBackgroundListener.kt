/*
 * Restores a white background on the given view and requests a new layout when the PopupWindow it
 * is attached to is dismissed.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import org.jetbrains.anko.backgroundColor

class ResetBackgroundListener(private val view: View) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        view.backgroundColor = Color.parseColor("#ffffff")
        view.requestLayout()
    }
}
