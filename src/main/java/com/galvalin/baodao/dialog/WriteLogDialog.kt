/*
 * Offers three fixed choices in a bottom-anchored dialog and reports the chosen one as a number.
 * onCreateView anchors and sizes the window and inflates the shared options layout.
 * onActivityCreated then adds a row per label, and a tap calls the stored callback and closes the
 * dialog.
 */
package com.galvalin.baodao.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

/**
 * Bottom sheet choosing what to write: 1 a summary, 2 a visit, 3 a recruit, the modes EditSumActivity
 * takes as "type".
 */
class WriteLogDialog : DialogFragment() {

    companion object {
        fun newInstance() = WriteLogDialog()
    }

    private var onTypeSelected: ((Int) -> Unit)? = null

    /**
     * Returns the dialog so the setter can be chained after newInstance; with no callback set, a
     * tap just closes the dialog.
     */
    fun setOnTypeSelected(selected: (Int) -> Unit): WriteLogDialog {
        onTypeSelected = selected
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val win = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams? = win?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        win?.attributes = layoutParams
        val inflate = inflater.inflate(R.layout.dialog_options, container, false)
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The number sent is the list position plus one, so reordering these labels changes which
        // number each one sends.
        arrayListOf("总结", "拜访", "增员").forEachIndexed { index, str ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_option, null, false)
            val bt = row.findViewById<TextView>(R.id.bt)
            bt.text = str
            bt.click {
                onTypeSelected?.invoke(index + 1)
                dismiss()
            }
            // requireView succeeds here because onActivityCreated runs after onCreateView has
            // returned the view.
            requireView().findViewById<LinearLayout>(R.id.llOptions).addView(row)
        }
        // Cancel closes the dialog without calling the callback.
        requireView().findViewById<TitleTextView>(R.id.btCancel).click { dismiss() }
    }
}
