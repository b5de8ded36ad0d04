package com.galvalin.baodao.dialog

import android.content.DialogInterface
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
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.utils.click

/**
 * Bottom sheet with one row per file type (folder). A tapped row's type goes to the selection
 * callback; every dismissal, after a choice or not, then runs the dismiss callback.
 */
class DatumFileTypeDialog : DialogFragment() {

    companion object {
        fun newInstance(types: ArrayList<DatumFileTypeVOS>) = DatumFileTypeDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList("types", types) }
        }
    }

    private var typeCallback: ((DatumFileTypeVOS) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    fun setOnTypeSelected(callback: (DatumFileTypeVOS) -> Unit) = apply { typeCallback = callback }

    fun setOnDismiss(callback: () -> Unit) = apply { dismissCallback = callback }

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
        requireArguments().getParcelableArrayList<DatumFileTypeVOS>("types")!!.forEach { type ->
            LayoutInflater.from(context).inflate(R.layout.item_option, null, false).run {
                val bt = findViewById<TextView>(R.id.bt)
                bt.text = type.name
                bt.click {
                    typeCallback?.invoke(type)
                    dismiss()
                }
                requireView().findViewById<LinearLayout>(R.id.llOptions).addView(this)
            }
        }
        requireView().findViewById<TitleTextView>(R.id.btCancel).click { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
