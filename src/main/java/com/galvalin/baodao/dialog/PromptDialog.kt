/*
 * Shows a centred, full-width dialog with a transparent background, a message and one button.
 * newInstance puts the text and the button label into the arguments bundle, and onAttach copies
 * them into fields. onActivityCreated then writes them into the inflated views and wires the
 * button, so the arguments must be set before the fragment is attached. Pressing the button runs
 * okCallback and then dismisses. Every dismissal, by the button or by a touch outside, runs
 * dismissCallback through onDismiss. Both callbacks are plain fields set by the chaining setters
 * and are not stored in the bundle, so an instance the system recreates has them null.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import kotlinx.android.synthetic.main.dialog_center_prompt.*

class PromptDialog : DialogFragment() {

    private lateinit var content: String
    private lateinit var btStr: String
    var okCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        popContent.text = content
        popOk.text = btStr

        popOk.click {
            okCallback?.invoke()
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing argument becomes the text "null", because toString on a null String? returns
        // that word instead of throwing.
        content = arguments?.getString(contentKey).toString()
        btStr = arguments?.getString(btStrKey).toString()

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_center_prompt, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every way the dialog closes, including after the button, where it follows
        // okCallback.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private var contentKey = "content"
        private var btStrKey = "btstr"
        fun newInstance(content: String, btStr: String): PromptDialog {
            val promptDialog = PromptDialog()
            val bundle = Bundle()
            bundle.putString(contentKey, content)
            bundle.putString(btStrKey, btStr)
            promptDialog.arguments = bundle
            return promptDialog
        }

    }

    fun setOnDismissCallback(dismiss: () -> Unit): PromptDialog {
        this.dismissCallback = dismiss
        return this
    }

    fun setOnOkCallback(ok: (() -> Unit)?): PromptDialog {
        this.okCallback = ok
        return this

    }
}
