/*
 * Shows one drawable, chosen by resource id, in a full-width dialog with a transparent background,
 * a close button and a button that runs a caller-supplied callback. The id travels through the
 * fragment arguments: newInstance stores it under "res", onAttach copies it into resId, and
 * onActivityCreated, which runs after onCreateView has inflated the layout, loads the image and
 * wires both buttons. Callers chain setVipCallback and setDismissCallback on the new instance
 * before showing it.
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
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader

class SomePicDialog : DialogFragment() {


    private var vipCallback: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setVipCallback(vipCallback: (() -> Unit)?) = this.apply {
        this.vipCallback = vipCallback
    }

    fun getVipCallback(): (() -> Unit)? {
        return vipCallback
    }

    /**
     * Stays 0 until onAttach copies it from the arguments; getInt also returns 0 when the "res"
     * key is absent.
     */
    private var resId = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = this.context!!
        // Cross-fades the image in over 300 ms rather than swapping it in at once.
        ImageLoader.with(context).load(resId).transition(DrawableTransitionOptions.withCrossFade(300)).into(requireView().findViewById<ImageView>(R.id.img))
        requireView().findViewById<View>(R.id.close).click {
            dismiss()
        }
        requireView().findViewById<View>(R.id.vip).click {
            vipCallback?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs the arguments bundle that newInstance sets; a dialog built with the bare
        // constructor throws a NullPointerException here.
        resId = arguments!!.getInt("res")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val contentView = inflater.inflate(2131493155, container, false)
        // The transparent window background lets the layout draw its own shape, and MATCH_PARENT
        // stretches the window to the full screen width.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return contentView
    }

    private var dismissCallback: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        // Runs the caller's hook before the fragment does its own dismiss handling.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    fun setDismissCallback(dismiss: () -> Unit): SomePicDialog {
        dismissCallback = dismiss
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(resId: Int): SomePicDialog {
            val args = Bundle()
            args.putInt("res", resId)
            val fragment = SomePicDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
