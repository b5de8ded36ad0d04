/*
 * Shows a bottom-anchored information panel with a title, body text and an OK button that closes
 * it. newInstance stores both strings in the fragment arguments, and onAttach reads them back into
 * fields. onActivityCreated, which runs later, puts them into the views. Because the text is kept
 * in arguments, the fragment can restore it when the system recreates it.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import kotlinx.android.synthetic.main.dialog_vip_info.*

class VipInfoDialog : DialogFragment() {

    companion object Factory{
        /**
         * Bundle keys shared by newInstance and onAttach; both read them through the getters, so
         * the writer and the reader use the same key.
         */
        private var contentKey = "content"
        private var titleKey = "title"

        fun getContentKey(): String {
            return contentKey
        }

        fun getTitleKey(): String {
            return titleKey
        }

        fun newInstance(content: String,title: String): VipInfoDialog{
            val dialog = VipInfoDialog()
            val bundle = Bundle()
            bundle.putString(getContentKey(), content)
            bundle.putString(getTitleKey(), title)
            dialog.arguments = bundle
            return dialog
        }
    }

    // Plain wrapper over show with the same manager and tag.
    fun showDialog(manager: FragmentManager,tag: String) {
        show(manager,tag)
    }

    private lateinit var content: String
    private lateinit var title: String


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvName.text = title
        tvInfo.text = content
        btOk.click {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument gives null, and toString turns it into the text "null", so a dialog
        // built without newInstance shows "null" instead of failing.
        content = arguments?.getString(getContentKey()).toString()
        title = arguments?.getString(getTitleKey()).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        val window = dialog?.window
        // The panel sits at the bottom edge and uses the LeftToTopDialog window animation; outside
        // taps close it.
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(true)
            val params = it.window?.attributes
            params?.gravity = Gravity.BOTTOM
            params?.windowAnimations = R.style.LeftToTopDialog
            it.window?.attributes = params
        }

        val inflate = inflater.inflate(R.layout.dialog_vip_info, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
