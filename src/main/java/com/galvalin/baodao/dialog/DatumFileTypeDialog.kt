/*
 * Shows the file types passed in and reports the one the user taps. newInstance puts the list in
 * the arguments Bundle, so the framework keeps it when it recreates the fragment. onViewCreated
 * reads the list back and builds the option rows, and the two callbacks live in plain fields set
 * by setters that return the dialog for chaining.
 */
package com.galvalin.baodao.dialog

import android.content.DialogInterface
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
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.utils.click
import java.util.ArrayList

/**
 * Bottom sheet with one row per folder (file type). A tapped row's type goes to the selected
 * callback before the sheet closes; the dismiss callback runs whenever it closes.
 */
class DatumFileTypeDialog : DialogFragment() {

    companion object {
        private const val argsKey = "types"

        fun newInstance(types: ArrayList<DatumFileTypeVOS>) = DatumFileTypeDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList(argsKey, types) }
        }
    }

    private var onSelected: ((DatumFileTypeVOS) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    fun setOnSelected(callback: (DatumFileTypeVOS) -> Unit): DatumFileTypeDialog {
        onSelected = callback
        return this
    }

    fun setOnDismiss(callback: () -> Unit): DatumFileTypeDialog {
        onDismiss = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists when onCreateView runs, so its window can be styled here.
        // Bottom gravity, a transparent background and full width with wrapped height make the
        // sheet sit against the lower edge.
        val win = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams? = win?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        win?.attributes = layoutParams
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflater.inflate(R.layout.dialog_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails unless the fragment came from newInstance: requireArguments throws when no
        // arguments are set, and !! throws when the list is missing.
        val types = requireArguments().getParcelableArrayList<DatumFileTypeVOS>(argsKey)!!
        // An empty list adds no rows, which leaves just the cancel button.
        types.forEach { type ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_option, null, false)
            row.findViewById<TextView>(R.id.bt).apply {
                text = type.name
                click {
                    // The selected callback runs before dismiss is requested, so the choice is
                    // reported before the dialog closes.
                    onSelected?.invoke(type)
                    dismiss()
                }
            }
            view.findViewById<LinearLayout>(R.id.llOptions).addView(row)
        }
        view.findViewById<TitleTextView>(R.id.btCancel).click { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class handles the dismissal, whether it came from a row tap, cancel,
        // an outside touch or back.
        onDismiss?.invoke()
    }
}
