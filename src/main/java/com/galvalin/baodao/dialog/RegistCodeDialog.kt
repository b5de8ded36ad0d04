/*
 * Shows a centred dialog with an image loaded from a URL and a text field, and hands the typed
 * code back to the caller. newInstance stores the URL under the "content" key, and onAttach reads
 * it into url. onActivityCreated loads that URL into img and wires the button. Confirming passes
 * the trimmed entry to onConfirm and then dismisses.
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
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import kotlinx.android.synthetic.main.dialog_center_regcode.*

class RegistCodeDialog : DialogFragment() {

    private lateinit var url: String
    var onConfirm: ((String) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //加载验证码
        ImageLoader.with(context!!).load(url).into(img)

        popOk.click {
            // Surrounding whitespace is dropped, so an entry of "  ab12 " is passed on as "ab12".
            onConfirm?.invoke(etCode.text.trim().toString())
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing argument yields the string "null" as the URL, because toString on a null
        // String? returns that word.
        url = arguments?.getString(contentKey).toString()

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_center_regcode, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private var contentKey = "content"
        fun newInstance(url: String): RegistCodeDialog {
            val promptDialog = RegistCodeDialog()
            val bundle = Bundle()
            bundle.putString(contentKey, url)
            promptDialog.arguments = bundle
            return promptDialog
        }

    }

    fun setOnConfirm(confirm : ((String)->Unit)?):RegistCodeDialog{
        this.onConfirm = confirm
        return this
    }
}
