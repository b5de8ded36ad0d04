/*
 * Shows a payment-method picker anchored to the bottom of the screen and reports the choice as a
 * number. The caller sets a handler with setPaidCallback and shows the dialog through showDialog.
 * onActivityCreated wires the two buttons once the view exists. btAlipay sends 1 and btWx sends 2,
 * and each then dismisses, so those two values are the only ones the handler receives from this
 * code.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click

class PayDialog : DialogFragment() {

    companion object {
        fun newInstance() = PayDialog().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * The handler receives 1 or 2, depending on which button was tapped.
     */
    private var paidCallback: ((Int) -> Unit)? = null
    fun setPaidCallback(a: ((Int) -> Unit)?): PayDialog {
        paidCallback = a
        return this
    }

    fun getPaidCallback(): ((Int) -> Unit)? {
        return paidCallback

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val win = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams? = win?.attributes
        // Bottom gravity places the sheet at the screen's lower edge.
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.windowAnimations = 2131820742
        win?.attributes = layoutParams
        val inflate = inflater.inflate(2131493147, container, false)
        win?.setBackgroundDrawable(ColorDrawable(0))
        // Full width, with height wrapped to the inflated layout.
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().apply {
            findViewById<LinearLayout>(R.id.btAlipay).click {
                // The callback runs before dismiss(), so the caller sees the choice while the
                // dialog is still showing.
                getPaidCallback()?.invoke(1)
                dismiss()
            }

            findViewById<LinearLayout>(R.id.btWx).click {
                getPaidCallback()?.invoke(2)
                dismiss()
            }
        }
    }

    /**
     * Delegates to show(), adding the fragment to the given manager under tag.
     */
    fun showDialog(supportFragmentManager: FragmentManager, tag: String) {
        show(supportFragmentManager, tag)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
