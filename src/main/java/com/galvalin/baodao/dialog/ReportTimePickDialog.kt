/*
 * Shows a full-width panel anchored to the top of the screen that offers four reporting periods
 * and reports the choice through onPick. Each period button dismisses the dialog and then calls
 * onPick with a numeric code and a label. Tapping vp only dismisses. The dialog takes no
 * arguments, and newInstance only attaches an empty bundle.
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
import com.galvalin.baodao.utils.click
import kotlinx.android.synthetic.main.dialog_top_datergr.*

class ReportTimePickDialog :DialogFragment(){
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vp.click{
            dismiss()
        }
        btDay.click{
            // Dismissal is requested before the callback, so onPick runs after the dialog has
            // begun closing. The codes run from 1 to 4 for day, week, month and year.
            dismiss()
            onPick?.invoke(1,"当日")
        }
        btWeek.click{
            dismiss()
            onPick?.invoke(2,"当周")
        }
        btMonth.click{
            dismiss()
            onPick?.invoke(3,"当月")
        }
        btYear.click{
            dismiss()
            onPick?.invoke(4,"当年")
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val layoutparams = window?.attributes
        // Gravity is set on the window attributes before setLayout, so the full-width, wrap-height
        // window sits at the top of the screen.
        layoutparams?.gravity = Gravity.TOP
        window?.attributes = layoutparams
        val view = inflater.inflate(R.layout.dialog_top_datergr, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))   // 设置透明背景
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    var onPick : ((Int,String)->Unit)? = null

    companion object {

        fun newInstance(): ReportTimePickDialog {
            val args = Bundle()
            val fragment = ReportTimePickDialog()
            fragment.arguments = args
            return fragment
        }
    }
    fun setOnPick(onPickCb:((Int,String)->Unit)?)  : ReportTimePickDialog{
        onPick = onPickCb
        return this
    }
}
