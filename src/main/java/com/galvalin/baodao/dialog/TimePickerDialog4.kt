/*
 * Shows a bottom-anchored dialog with a single year wheel covering 1901 to 2100 and hands the
 * picked year back as text. A caller builds it with newInstance, registers a callback through
 * setConfirmListener and shows it. onCreateView styles the window, and onActivityCreated fills the
 * wheel, selects the current year and wires the buttons. The confirm button passes the year string
 * to the callback and then dismisses. setYear can move the wheel, but only while the view exists.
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
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import kotlinx.android.synthetic.main.dialog_time_picker4.*
import java.util.Calendar

class TimePickerDialog4 : DialogFragment() {
    /**
     * First year on the wheel; index i of yearValue holds startYear + i.
     */
    private val startYear: Int = 1901
    /**
     * 200 labels, exactly one per value in the 1901..2100 range that is set on the wheel below.
     */
    private var yearValue = arrayOfNulls<String>(200)
    private var monthValue = arrayOfNulls<String>(12)
    private var dayValue = arrayOfNulls<String>(31)
    private var hourValue = arrayOfNulls<String>(24)
    private var minuteValue = arrayOfNulls<String>(60)


    companion object Factory {
        fun newInstance(): TimePickerDialog4 {
            return TimePickerDialog4().apply {
                arguments = Bundle()
            }

        }
    }
    var confirmListener: ((String) -> Unit)? = null
        /**
         * Returns the dialog itself so the call can be chained, e.g.
         * newInstance().setConfirmListener { ... }.
         */
        fun setConfirmListener(listener: (String) -> Unit): TimePickerDialog4 {
        confirmListener = listener
        return this
    }
    private var onDismissCallback: (() -> Unit)? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //初始化选择器的显示内容
        for (i in 0..199) {
            // For example, i = 0 gives "1901" and i = 199 gives "2100".
            yearValue[i] = (startYear + i).toString()
        }

        for (i in 0..11) {
            if (i + 1 < 10) {
                // Zero-pads single digits, so i = 0 gives "01" and i = 11 gives "12".
                monthValue[i] = "0" + (i + 1)
            } else {
                monthValue[i] = (i+1).toString()
            }
        }
        for (i in 0..30) {
            if (i + 1 < 10) {
                dayValue[i] = "0" + (i + 1)
            } else {
                dayValue[i] = (i+1).toString()
            }
        }
        for (i in 0..23) {
            if (i + 1 < 10) {
                hourValue[i] = "0" + i
            } else {
                hourValue[i] = i.toString()
            }
        }
        for (i in 0..59) {
            if (i + 1 < 10) {
                minuteValue[i] = "0" + i
            } else {
                minuteValue[i] = i.toString()
            }
        }

        // Triples the default scroll friction, so a fling stops after fewer years.
        npYear.setFriction(3 * ViewConfiguration.getScrollFriction())

        npYear.apply {
        // NumberPicker shows displayedValues[value - minValue], so value 2024 is labelled
        // yearValue[123], which is "2024".
        this.displayedValues = yearValue
        this.minValue = 1901
        this.maxValue = 2100
        // Starts on the device's current calendar year.
        this.value = Calendar.getInstance().get(Calendar.YEAR)
        this.setOnValueChangedListener { picker, oldVal, newVal -> }
        }

        //取消按钮
        btCancel.click { dismiss() }
        btCheck.click {
            // Only the year is sent, as plain digits such as "2024".
            val res = ""+npYear.value
            // With no listener set, the choice is dropped but the dialog still closes.
            confirmListener?.invoke(res)
            dismiss()
        }

        btCancel.click { dismiss() }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        val window = dialog?.window
        // The window attributes are read, changed and assigned back, because assigning them is
        // what makes the window apply the new gravity and animation.
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(true)
            val params = it.window?.attributes
            params?.gravity = Gravity.BOTTOM
            params?.windowAnimations = R.style.LeftToTopDialog
            it.window?.attributes = params
        }


        val inflate = inflater.inflate(com.galvalin.baodao.R.layout.dialog_time_picker4, container, false)
        // A transparent window background lets the layout's own background define the visible
        // shape, and MATCH_PARENT makes the panel span the screen width.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the dismiss callback before the fragment's own dismiss handling.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    fun setYear(y: Int) {
        Logger.d(y.toString())
        // The synthetic npYear lookup returns null while the fragment has no view, so the call is
        // ignored before onCreateView or after onDestroyView.
        if (npYear != null) {
            npYear
                .value = y
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
