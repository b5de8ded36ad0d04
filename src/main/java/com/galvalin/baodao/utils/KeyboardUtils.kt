package com.galvalin.baodao.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard, either for an activity (its focused view, else its window)
 * or for one view. A null activity or context does nothing.
 */
object KeyboardUtils {
    private fun imm(context: Context?) = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        imm(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View, context: Context?) {
        imm(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        imm(activity)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyboard(view: View, context: Context?) {
        view.requestFocus()
        imm(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Opens the keyboard when it is closed and closes it when it is open.
     */
    @JvmStatic
    fun toggleSoftInput(activity: Activity?) {
        imm(activity)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/**
 * Hides the keyboard opened for this view.
 */
fun View.hide(context: Context?) = KeyboardUtils.hideKeyboard(this, context)

/**
 * Shows the keyboard for the activity's focused view; a fragment's null activity does nothing.
 */
fun Activity?.show() = KeyboardUtils.showKeyboard(this)
