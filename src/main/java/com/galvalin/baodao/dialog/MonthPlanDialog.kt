/*
 * Shows the dialog_month_plan layout as a dialog anchored to the bottom of the screen, full width
 * and as tall as its content; the only behavior is the window setup in onCreateView.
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
import com.galvalin.baodao.R

class MonthPlanDialog : DialogFragment() {
    companion object {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Window attributes are changed before inflating: bottom gravity with the BottomDialogAnim
     * animation style, then a transparent background so the layout draws its own shape.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.windowAnimations = R.style.BottomDialogAnim
        window?.setAttributes(wlp)

        val view = inflater.inflate(R.layout.dialog_month_plan, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
