package com.galvalin.baodao.dialog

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
 * Bottom sheet that picks the kind of summary to write: "拜访" gives type 2 and "增员" type 3,
 * the add modes the summary editor (EditSumActivity "type") opens a new visit summary with.
 */
class WriteLogDialog : DialogFragment() {

    companion object {
        fun newInstance() = WriteLogDialog()
    }

    private var typeCallback: ((Int) -> Unit)? = null

    fun setOnTypeSelected(callback: (Int) -> Unit) = apply { typeCallback = callback }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val win = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams? = win?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        win?.attributes = layoutParams
        win?.setBackgroundDrawable(ColorDrawable(0))
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflater.inflate(R.layout.dialog_options, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listOf("拜访" to 2, "增员" to 3).forEach { (name, type) ->
            LayoutInflater.from(context).inflate(R.layout.item_option, null, false).run {
                val bt = findViewById<TextView>(R.id.bt)
                bt.text = name
                bt.click {
                    typeCallback?.invoke(type)
                    dismiss()
                }
                requireView().findViewById<LinearLayout>(R.id.llOptions).addView(this)
            }
        }
        requireView().findViewById<TitleTextView>(R.id.btCancel).click { dismiss() }
    }
}
