/*
 * Shows a dialog pinned to the top of the screen where the user enters a number of days, and hands
 * that number back as an Int. A caller builds it with newInstance, attaches a handler with
 * setEditCallback, then shows it. onCreateView styles the window, and onActivityCreated wires the
 * back, cancel and ok buttons once the view exists. Only ok reads the etDay field, and every
 * button ends by dismissing.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.KeyboardUtils

class MsgDayDialog : DialogFragment() {
    companion object {
        /**
         * The arguments bundle is left empty, and the callback is held only in a field.
         */
        fun newInstance() = MsgDayDialog().apply {
            arguments = Bundle().apply {

            }
        }
    }

    private var editCallback: ((Int) -> Unit)? = null
    /**
     * Returns this so the call can be chained after newInstance().
     */
    fun setEditCallback(edit: ((Int) -> Unit)): MsgDayDialog {
        editCallback = edit
        return this
    }

    fun getEditCallback(): ((Int) -> Unit)? {
        return editCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val win = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams? = win?.attributes
        // Top gravity plus the TopDialogAnim style; the attributes are assigned back to the window
        // so the changes take effect.
        layoutParams?.gravity = Gravity.TOP
        layoutParams?.windowAnimations = R.style.TopDialogAnim
        win?.attributes = layoutParams
        val inflate = inflater.inflate(R.layout.dialog_msg_day, container, false)
        // Only the inflated layout's own background shows.
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width, with height only as tall as the inflated layout.
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().run {
            findViewById<ImageView>(R.id.btBack).click { dismiss() }

            findViewById<TextView>(R.id.cancel).click { dismiss() }

            findViewById<TextView>(R.id.ok).click {
                // The keyboard is hidden before dismiss() so it does not stay up over the screen
                // underneath.
                KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.etDay), Utils.getContext())
                // Blank or all-space input skips the callback and just dismisses. For input " 30
                // ", trim gives "30" and the callback gets 30. Text that toIntOrNull cannot parse
                // also falls back to Int.MAX_VALUE.
                if (findViewById<EditText>(R.id.etDay).text.toString().trim() != "") {
                    // A number too long for an Int is out of range too, so the screen shows its range prompt.
                    getEditCallback()?.invoke(findViewById<EditText>(R.id.etDay).text.toString().trim().toIntOrNull() ?: Int.MAX_VALUE)
                }
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
