/*
 * Shows a bottom sheet whose two option buttons carry caller-supplied labels, and reports which
 * one was tapped as 1 or 2. newInstance stores the labels in the arguments bundle, and onAttach
 * copies them into fields. onActivityCreated runs later, puts the labels on the buttons and wires
 * the clicks. Every button dismisses the sheet, and onDismiss notifies the optional dismiss
 * callback.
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

class CommentCheckDialog : DialogFragment() {
    private var listener: ((Int) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    companion object {
        /**
         * Bundle keys shared by newInstance and onAttach, so both sides must see the same values.
         */
        var firstKey = "p1"
        var secondKey = "p2"

        fun newInstance(str1: String, str2: String): CommentCheckDialog {
            return CommentCheckDialog().apply {
                arguments = Bundle().apply {
                    putString(firstKey, str1)
                    putString(secondKey, str2)
                }
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // arguments!! throws if the dialog was built without newInstance, so that factory is
        // required. Because the labels come from arguments, they are read again when the fragment
        // is recreated.
        firstText = arguments!!.getString(firstKey)
        secondText = arguments!!.getString(secondKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dp shows the first label and reports 1; hy shows the second and reports 2.
        requireView().findViewById<TitleTextView>(R.id.dp).text = firstText
        requireView().findViewById<TitleTextView>(R.id.hy).text = secondText
        requireView().findViewById<TitleTextView>(R.id.dp).click {
            listener?.invoke(1)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.hy).click {
            listener?.invoke(2)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }
    }


    /**
     * Filled in onAttach, which runs before onActivityCreated, where the labels are shown.
     */
    private var firstText: String = ""
    private var secondText: String = ""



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
        val view = inflater.inflate(R.layout.dialog_comment_check, container, false)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        this.dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getListener() = listener

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(listener: ((Int) -> Unit)): CommentCheckDialog {
        this.listener = listener
        return this
    }

}
