/*
 * Shows a dialog telling the user that a team member sent them a customer list, with that member's
 * name placed in the message. newInstance stores the name through setTeamName, and the caller
 * registers a handler with setConfirmCallback. onActivityCreated then fills in the text and wires
 * the two buttons. The right button runs the confirm handler and then dismisses, while the left
 * one only dismisses.
 */
package com.galvalin.baodao.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

class NewCusDialog : DialogFragment() {
    companion object {
        fun newInstance(name: String) = NewCusDialog().apply {
            arguments = Bundle().apply {

            }
            // The name goes into a field rather than the bundle, and onActivityCreated reads it
            // later.
            this.setTeamName(name)
        }
    }


    /**
     * Stays empty unless set, which leaves a gap in the message where the name goes.
     */
    private var teamName = ""

    fun setTeamName(string: String) {
        teamName = string
    }

    private var confirmCallback: (() -> Unit)? = null
    fun setConfirmCallback(a: (() -> Unit)?): NewCusDialog {
        confirmCallback = a
        return this
    }

    fun getConfirmCallback(): (() -> Unit)? {
        return confirmCallback
    }


    private var dismissCallback: (() -> Unit)? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val win = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val inflate = inflater.inflate(R.layout.dialog_new_cus, container, false)
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflate
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().apply {
            val btName = findViewById<TitleTextView>(R.id.popContent)
            // teamName is inserted between the fixed phrases of the message.
            btName.text = "您的团队成员${teamName}将客户名单发送给您， 请查收！"

            findViewById<TitleTextView>(R.id.btRight).click {
                // The handler runs before dismiss(), so it executes while the dialog is still
                // showing.
                getConfirmCallback()?.invoke()
                dismiss()
            }

            findViewById<TitleTextView>(R.id.btLeft).click {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close path, whether a button or a tap outside. While the field is null it
        // does nothing.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
