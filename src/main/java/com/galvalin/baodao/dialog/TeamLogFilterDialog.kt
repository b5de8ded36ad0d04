/*
 * Shows a bottom-anchored sheet of filter choices and reports the chosen one as an integer code.
 * Each of the three choice buttons passes its own code to filterCallback and then dismisses, while
 * the cancel button only dismisses. onCreateView places and styles the window, and
 * onActivityCreated wires the buttons once the view exists. setFilterCallback returns this so it
 * can be chained after newInstance.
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

class TeamLogFilterDialog : DialogFragment() {


    /**
     * Receives 1, 2 or 3, depending on the button pressed; nothing is sent on cancel, back press
     * or a tap outside.
     */
    private var filterCallback: ((Int) -> Unit)? = null

    fun setFilterCallback(filterCallback: ((Int) -> Unit)?): TeamLogFilterDialog {
        this.filterCallback = filterCallback
        return this
    }

    fun getFilterCallback(): ((Int) -> Unit)? {
        return filterCallback
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both back press and a touch outside close the dialog without calling filterCallback.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        requireView().findViewById<TitleTextView>(R.id.btWj).click {
            // btWj sends 2, btYj sends 1 and btQb sends 3; each callback runs before the dialog is
            // dismissed.
            filterCallback?.invoke(2)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btYj).click {
            filterCallback?.invoke(1)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btQb).click {
            filterCallback?.invoke(3)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Anchors the window to the bottom edge with BottomDialogAnim; the attributes object is
        // written back so the change takes effect.
        window?.attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.windowAnimations = R.style.BottomDialogAnim
            window.attributes = it
        }
        val contentView = inflater.inflate(R.layout.dialog_team_log_filter, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return contentView
    }

    private var dismissCallback: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the fragment's own dismiss handling.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): TeamLogFilterDialog {
            // The bundle stays empty because this dialog reads no arguments.
            val args = Bundle()
            val fragment = TeamLogFilterDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
