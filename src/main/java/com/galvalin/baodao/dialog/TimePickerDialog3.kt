/*
 * Shows a dialog at the bottom of the screen with only year and month wheels, and passes the
 * choice to a callback as a "yyyy-MM" string. onCreateView styles the window and inflates
 * dialog_time_picker3. onActivityCreated then fills the labels, limits the wheels to 1901..2100
 * and 1..12, preselects the current year and month and wires confirm and cancel. There is no day
 * wheel, so changing a wheel needs no follow-up work, and both wheels get a listener that does
 * nothing.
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
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click

import java.util.Calendar

class TimePickerDialog3 : DialogFragment() {

    /**
     * Receives the formatted "yyyy-MM" string on confirm; while null, confirm only closes the
     * dialog.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * Called from onDismiss for every kind of dismissal.
     */
    private var dismissCallback: (() -> Unit)? = null
    private val startYear = 1901
    /**
     * 200 labels, one for each year from 1901 to 2100.
     */
    private val years = Array(200) { "" }
    private val months = Array(12) { "" }

    companion object {
        /**
         * Attaches an empty argument Bundle; the wheels are set up later in onActivityCreated.
         */
        fun newInstance(): TimePickerDialog3 {
            val out = TimePickerDialog3()
            out.arguments = Bundle()
            return out
        }
    }

    /**
     * Uses requireView(), so the view from onCreateView must already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (0..199).forEach {
            // Index 0 is "1901" and index 199 is "2100".
            years[it] = (startYear + it).toString()
        }
        (1..12).forEach {
            // Month m goes to index m - 1, zero-padded below 10: 7 becomes "07".
            months[it - 1] = if (it < 10) "0${it}" else "${it}"
        }
        val npYear = requireView().findViewById<NumberPickerView>(R.id.npYear)
        val npMonth = requireView().findViewById<NumberPickerView>(R.id.npMonth)


        //将np滑动摩擦力调高可以减慢惯性滑动的时间
        npYear.apply { setFriction(3.0f * ViewConfiguration.getScrollFriction()) }
        npMonth.apply { setFriction(3.0f * ViewConfiguration.getScrollFriction()) }

        // The label arrays are filled above, before being handed to the wheels.
        npYear.displayedValues = years
        npMonth.displayedValues = months


        npYear.minValue = 1901
        npYear.maxValue = 2100

        npMonth.minValue = 1
        npMonth.maxValue = 12

        val calendar = Calendar.getInstance()
        val curYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1 for the 1..12 wheel.
        val curMonth = calendar.get(Calendar.MONTH) + 1
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        npYear.value = curYear
        npMonth.value = curMonth


        // Both wheels share the one NoOpListener, so value changes trigger no work.
        npYear.setOnValueChangedListener(NoOpListener)
        npMonth.setOnValueChangedListener(NoOpListener)


        // Pads the month to two digits at confirm time, so year 2024 and month 7 give "2024-07".
        // The callback runs before dismiss.
        requireView().findViewById<TitleTextView>(R.id.btCheck).click {
            val year = npYear.value
            val month = npMonth.value

            val yearStr = "$year"
            val monthStr = if (month < 10) "0$month" else "$month"

            callback?.invoke("$yearStr-$monthStr")
            dismiss()
        }
        // Cancel only dismisses; the callback is not called.
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }

    }

    /**
     * Holds no state, so a single object can serve both wheels.
     */
    private object NoOpListener : NumberPickerView.OnValueChangeListener {
        override fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Anchors the window at the bottom with BottomDialogAnim, a transparent background, full width
     * and content height.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)

        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomDialogAnim
        window?.attributes = params

        val view = inflater.inflate(R.layout.dialog_time_picker3, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return view
    }

    /**
     * dismissCallback runs before the framework's own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    fun setCallback(newcallback: (String) -> Unit): TimePickerDialog3 {
        this.callback = newcallback
        return this
    }

    fun getCallback(): ((String) -> Unit)? {
        return callback
    }

    /**
     * Does nothing while the view is null. Otherwise it parses newData as "yyyy-MM" through VeDate
     * and reads the month unpadded, so "2024-07" sets month 7.
     */
    fun setDate(newData: String) {
        Logger.d(newData)
        val npYear = view?.findViewById<NumberPickerView>(R.id.npYear)
        if (npYear != null) {
            val npMonth = requireView().findViewById<NumberPickerView>(R.id.npMonth)
            val date = VeDate.parse(newData, "yyyy-MM")
            npYear.value = VeDate.getStringDate(date, "yyyy").toInt()
            npMonth.value = VeDate.getStringDate(date, "M").toInt()
        }
    }

}
