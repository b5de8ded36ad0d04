/*
 * Shows a bottom-anchored sheet with two choice buttons and a cancel button, and reports the
 * choice as 1 or 2 through a single callback. onCreateView inflates the layout and shapes the
 * dialog window. onActivityCreated, which runs after it, wires the buttons, so the callback is
 * read only at tap time and may be set any time before a tap. Every button dismisses the sheet,
 * and onDismiss then notifies the optional dismiss callback.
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
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

class AddCustomerDialog:DialogFragment() {

    /**
     * Receives 1 for btXc or 2 for btXj; when it is null a tap still dismisses the sheet.
     */
    private var listener: ((Int) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireView is valid here because onCreateView has already returned the inflated layout.
        requireView().findViewById<TitleTextView>(R.id.btXc).click {
            listener?.invoke(1)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btXj).click {
            listener?.invoke(2)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val window = dialog?.window

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val lp = window?.attributes

        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.BottomDialogAnim
        window?.attributes = lp
        val view = inflater.inflate(R.layout.dialog_add_customer, container, false)

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including a touch outside, and before the fragment's own
        // dismiss handling.
        this.dismissListener?.invoke()
        super.onDismiss(dialog)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getListener() = listener

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

}
