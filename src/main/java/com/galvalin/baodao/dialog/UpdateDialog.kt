/*
 * Shows a full-width update prompt that cannot be closed with the back key, an outside tap or a
 * cancel. showUpdate is the entry point: it stores the title, body, callbacks and close-icon flag,
 * then shows the fragment. onActivityCreated later copies those values into the views. The update
 * button only runs its callback and leaves the dialog open, so the caller can call showProgressBar
 * and then feed setProgress; the close icon is the only control here that dismisses it.
 */
package com.galvalin.baodao.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.dialog_update.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class UpdateDialog : DialogFragment() {
    /**
     * Set only by showUpdate; a tap before that throws, because the property is still
     * uninitialized.
     */
    lateinit var click:() -> Unit
    lateinit var closeClick:() -> Unit
    private var title: String = ""
    private var content: String = ""
    private var closeIconHidden: Boolean = false

    fun showUpdate(
            manager: FragmentManager,
            tag: String,
            t: String,
            c: String,
            clickC: () -> Unit,
            closeClickC: () -> Unit,
            closeIconHidden: Boolean
    ){
        this.title = t
        this.content = c
        this.click = clickC
        this.closeClick = closeClickC
        this.closeIconHidden = closeIconHidden
        this.show(manager,tag)
    }

    fun showProgressBar() {
        // Reaches the views directly, so it must be called while the view exists.
        bt_update.visibility = View.GONE
        pb_progress.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (closeIconHidden){
            ic_close.visibility = View.GONE
        }
        tv_title.text = title
        tv_content.text = content

        ic_close.onClick {
            // Dismisses first, then tells the caller that the prompt was closed.
            this@UpdateDialog.dismiss()
            closeClick()
        }
        bt_update.onClick {
            click()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for BACK consumes both its down and up events, so the key never reaches
        // the dialog's cancel handling; other keys pass through.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })
        val inflate = inflater.inflate(com.galvalin.baodao.R.layout.dialog_update, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    fun setProgress(i:Int) {
        Logger.d(i.toString())
        // Skipped while the fragment has no view; when a view exists, ProgressBar clamps values
        // outside its range.
        if (pb_progress != null) {
            pb_progress.progress = i
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
