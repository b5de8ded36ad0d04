/*
 * Shows a dialog at the bottom of the screen with year, month and day wheels, and passes the
 * chosen date to a callback as a "yyyy-MM-dd" string. onCreateView styles the window and inflates
 * the layout. onActivityCreated then fills the label arrays, sets up the wheels, preselects
 * today's date and wires the confirm and cancel buttons. The day wheel's range depends on the
 * month and year wheels, so each year or month change, and each setDate call, goes through
 * updateDayRange. selectedDay remembers the day last picked. The callback fires only on confirm,
 * before the dialog is dismissed.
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

class TimePickerDialog2 : DialogFragment() {

    /**
     * Receives the formatted date on confirm; while null, confirm only closes the dialog.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * Called from onDismiss, so it runs for confirm, cancel and any other dismissal alike.
     */
    private var dismissCallback: (() -> Unit)? = null
    private val startYear = 1901
    /**
     * 200 labels starting at startYear cover exactly the year wheel's 1901..2100 range, one label
     * per value.
     */
    private val years = Array(200) { "" }
    private val months = Array(12) { "" }
    /**
     * Two-digit labels "01".."31" for the day wheel.
     */
    private val days = Array(31) { "" }
    private val hours = Array(24) { "" }
    private val minutes = Array(60) { "" }

    companion object {
        /**
         * Attaches an empty argument Bundle; nothing else is configured until the dialog's view
         * exists.
         */
        fun newInstance(): TimePickerDialog2 {
            val out = TimePickerDialog2()
            out.arguments = Bundle()
            return out
        }
    }

    // 存储当前选中的日（供年/月变化时校验使用）
    private var selectedDay: Int = 1

    /**
     * Sets the day wheel's bounds to the length of the month on the month wheel: 31 or 30, or for
     * February 29 or 28, as VeDate.isLeapYear judges the year wheel's value. It then reselects
     * selectedDay, lowered into range if needed. Year and month must already be set before this
     * runs. Example: selectedDay 31 and the month moves to April, so the max becomes 30 and
     * selectedDay becomes 30. It stays 30 even if the user goes back to a 31-day month.
     */
    private fun updateDayRange() {
        val npMonth = requireView().findViewById<NumberPickerView>(R.id.npMonth)
        val npDay = requireView().findViewById<NumberPickerView>(R.id.npDay)
        val npYear = requireView().findViewById<NumberPickerView>(R.id.npYear)

        val month = npMonth.value
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> { npDay.minValue = 1; npDay.maxValue = 31 }
            4, 6, 9, 11 -> { npDay.minValue = 1; npDay.maxValue = 30 }
            2 -> {
                if (VeDate.isLeapYear(npYear.value)) {
                    npDay.minValue = 1; npDay.maxValue = 29
                } else {
                    npDay.minValue = 1; npDay.maxValue = 28
                }
            }
        }

        // 如果之前选中的日超出新范围，则更新
        if (selectedDay > npDay.maxValue) {
            selectedDay = npDay.maxValue
        }
        // Always reapplies the remembered day, so a value stored through setSelectedDay or the day
        // listener takes effect here.
        npDay.value = selectedDay
    }

    /**
     * Only records the day; the wheel shows it at the next updateDayRange call, not immediately.
     */
    fun setSelectedDay(day: Int) {
        selectedDay = day
    }

    /**
     * Uses requireView(), so it relies on the view already inflated by onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (0..199).forEach {
            // Label i is year 1901 + i, so index 0 is "1901" and index 199 is "2100".
            years[it] = (startYear + it).toString()
        }
        (1..12).forEach {
            // Month m goes to index m - 1 with a leading zero below 10, so 3 becomes "03".
            months[it - 1] = if (it < 10) "0${it}" else "${it}"
        }

        (1..31).forEach {
            days[it - 1] = if (it < 10) "0${it}" else "${it}"
        }
        (0..23).forEach {
            hours[it] = if (it + 1 < 10) "0${it}" else "${it}"
        }
        (0..59).forEach {
            minutes[it] = if (it + 1 < 10) "0${it}" else "${it}"
        }


        val npYear = requireView().findViewById<NumberPickerView>(R.id.npYear)
        val npMonth = requireView().findViewById<NumberPickerView>(R.id.npMonth)
        val npDay = requireView().findViewById<NumberPickerView>(R.id.npDay)

        //将np滑动摩擦力调高可以减慢惯性滑动的时间
        npYear.apply { setFriction(3.0f * ViewConfiguration.getScrollFriction()) }
        npMonth.apply { setFriction(3.0f * ViewConfiguration.getScrollFriction()) }
        npDay.apply { setFriction(3.0f * ViewConfiguration.getScrollFriction()) }

        // The label arrays must be filled before they are handed to the wheels here.
        npYear.displayedValues = years
        npMonth.displayedValues = months
        npDay.displayedValues = days


        npYear.minValue = 1901
        npYear.maxValue = 2100

        npMonth.minValue = 1
        npMonth.maxValue = 12

        // Calendar.MONTH is zero-based, hence the +1 for the 1..12 month wheel.
        val calendar = Calendar.getInstance()
        val curYear = calendar.get(Calendar.YEAR)
        val curMonth = calendar.get(Calendar.MONTH) + 1
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Year and month are set first because updateDayRange reads them to size the day wheel.
        npYear.value = curYear
        npMonth.value = curMonth
        // 初始化时设置正确的天数范围并选中当前日
        updateDayRange()
        // Today's day always fits the range sized for the current month, so this only confirms the
        // day and seeds selectedDay.
        npDay.value = curDay
        selectedDay = curDay

        // year/month 变化时更新天的最大值并尝试保持 selectedDay（在有效范围内）
        npYear.setOnValueChangedListener { _, _, _ -> updateDayRange() }
        npMonth.setOnValueChangedListener { _, _, _ -> updateDayRange() }
        // day 滚轮改变时记录当前选中的日
        npDay.setOnValueChangedListener { _, _, newVal -> setSelectedDay(newVal) }

        // Reads the three wheels at confirm time and pads month and day to two digits. Year 2024,
        // month 3 and day 5 give "2024-03-05". The callback runs before dismiss, so
        // dismissCallback follows it.
        requireView().findViewById<TitleTextView>(R.id.btCheck).click {
            val year = npYear.value
            val month = npMonth.value
            val day = npDay.value

            val yearStr = "$year"
            val monthStr = if (month < 10) "0$month" else "$month"
            val dayStr = if (day < 10) "0$day" else "$day"

            callback?.invoke("$yearStr-$monthStr-$dayStr")
            dismiss()
        }
        // Cancel only dismisses; the date callback is not called.
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Anchors the dialog window at the bottom with the BottomDialogAnim animation, a transparent
     * background, full width and content height, and returns the inflated dialog_time_picker2
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)

        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomDialogAnim
        window?.attributes = params

        val view = inflater.inflate(R.layout.dialog_time_picker2, container, false)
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
    fun setCallback(newcallback: (String) -> Unit): TimePickerDialog2 {
        this.callback = newcallback
        return this
    }

    fun getCallback(): ((String) -> Unit)? {
        return callback
    }

    /**
     * Does nothing while the view is null, for example before the dialog is shown. Otherwise it
     * parses newData as "yyyy-MM-dd" through VeDate and reads back unpadded parts, so "2024-03-05"
     * sets month 3 and day 5. selectedDay is stored before updateDayRange so the day is first
     * fitted to the month's length and then applied.
     */
    fun setDate(newData: String) {
        Logger.d(newData)
        val npYear = view?.findViewById<NumberPickerView>(R.id.npYear)
        if (npYear != null) {
            val npMonth = requireView().findViewById<NumberPickerView>(R.id.npMonth)
            val npDay = requireView().findViewById<NumberPickerView>(R.id.npDay)
            val date = VeDate.parse(newData, "yyyy-MM-dd")
            npYear.value = VeDate.getStringDate(date, "yyyy").toInt()
            npMonth.value = VeDate.getStringDate(date, "M").toInt()
            // 更新 selectedDay
            selectedDay = VeDate.getStringDate(date, "d").toInt()
            // 确保 day 的最大值与 day 值一致/合法
            updateDayRange()
        }
    }

}
