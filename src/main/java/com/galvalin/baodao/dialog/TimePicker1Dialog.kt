/*
 * Shows a bottom-anchored dialog with five wheel pickers (year, month, day, hour, minute) and
 * hands back the choice as a fixed-width "yyyy-MM-dd HH:mm" string. onCreateView styles the window
 * and inflates the layout. onActivityCreated then builds the label arrays, sets ranges, starts at
 * the current time and wires the listeners, so the pickers are only usable after that call. Year
 * and month changes go through refreshDayRange, which resizes the day range for that month and
 * year and puts back selectedDay, clamped to the new length; the day listener keeps selectedDay
 * equal to the picked day.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import java.util.Calendar

//只能选到分钟
class TimePicker1Dialog : DialogFragment() {

    /**
     * Called by the confirm button with the formatted string; when null, confirming still
     * dismisses but delivers nothing.
     */
    private var onSelected: ((String) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * This is the day that refreshDayRange writes back after resizing the range, and it is lowered
     * there when it exceeds the new month length. For example, 31 in March becomes 30 when April
     * is chosen, and it stays 30 on moving on to May.
     */
    var selectedDay = 1//因为月份天数切换被切歪的时候，选择小月末天后切换月份到大月时，已经选中不会跟着变大

    /**
     * The year labels are indexed from here: index i shows baseYear + i, so 200 entries cover
     * 1901..2100, matching the year range set below.
     */
    private val baseYear = 1901

    private val years = arrayOfNulls<String>(200)
    private val months = arrayOfNulls<String>(12)
    private val days = arrayOfNulls<String>(31)
    private val hours = arrayOfNulls<String>(24)
    private val minutes = arrayOfNulls<String>(60)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        for (i in 0..199) {
            years[i] = (baseYear + i).toString()
        }
        // Month and day labels start at 1 and are zero-padded: i = 0 gives "01" and i = 9 gives
        // "10".
        for (i in 0..11) {
            months[i] =
                if ((i + 1) < 10) "0" + (i + 1).toString() else (i + 1).toString()
        }
        for (i in 0..30) {
            days[i] =
                if ((i + 1) < 10) "0" + (i + 1).toString() else (i + 1).toString()
        }
        // Hour and minute labels start at 0, so each label index equals the value it shows, giving
        // "00".."23" and "00".."59".
        for (i in 0..23) {
            hours[i] =
                if (i < 10) "0" + (i).toString() else (i).toString()
        }
        for (i in 0..59) {
            minutes[i] =
                if (i < 10) "0" + (i).toString() else (i).toString()
        }
        // Each wheel gets three times the platform's default scroll friction, so a fling stops
        // sooner.
        requireView().findViewById<NumberPickerView>(R.id.npYear)
            .setFriction(ViewConfiguration.getScrollFriction() * 3)
        requireView().findViewById<NumberPickerView>(R.id.npMonth)
            .setFriction(ViewConfiguration.getScrollFriction() * 3)
        requireView().findViewById<NumberPickerView>(R.id.npDay)
            .setFriction(ViewConfiguration.getScrollFriction() * 3)
        requireView().findViewById<NumberPickerView>(R.id.npHour)
            .setFriction(ViewConfiguration.getScrollFriction() * 3)
        requireView().findViewById<NumberPickerView>(R.id.npMinutes)
            .setFriction(ViewConfiguration.getScrollFriction() * 3)
        // The label array lengths line up with the ranges below: 200 years for 1901..2100, 12
        // months for 1..12, 24 hours for 0..23 and 60 minutes for 0..59.
        requireView().findViewById<NumberPickerView>(R.id.npYear).displayedValues = years
        requireView().findViewById<NumberPickerView>(R.id.npMonth).displayedValues = months
        requireView().findViewById<NumberPickerView>(R.id.npDay).displayedValues = days
        requireView().findViewById<NumberPickerView>(R.id.npHour).displayedValues = hours
        requireView().findViewById<NumberPickerView>(R.id.npMinutes).displayedValues = minutes
        requireView().findViewById<NumberPickerView>(R.id.npYear).minValue = baseYear
        requireView().findViewById<NumberPickerView>(R.id.npYear).maxValue = 2100
        requireView().findViewById<NumberPickerView>(R.id.npMonth).minValue = 1
        requireView().findViewById<NumberPickerView>(R.id.npMonth).maxValue = 12
        requireView().findViewById<NumberPickerView>(R.id.npHour).minValue = 0
        requireView().findViewById<NumberPickerView>(R.id.npHour).maxValue = 23
        requireView().findViewById<NumberPickerView>(R.id.npMinutes).minValue = 0
        requireView().findViewById<NumberPickerView>(R.id.npMinutes).maxValue = 59
        // Calendar.MONTH is zero-based, hence the + 1 before it is used as a picker value or a
        // month number.
        val calendar = Calendar.getInstance()
        requireView().findViewById<NumberPickerView>(R.id.npYear).value = calendar[Calendar.YEAR]
        requireView().findViewById<NumberPickerView>(R.id.npMonth).value =
            calendar[Calendar.MONTH] + 1
        // This mirrors refreshDayRange and runs before the day value is assigned, so today's day
        // already lies inside the range.
        when (calendar[Calendar.MONTH] + 1) {
            1, 3, 5, 7, 8, 10, 12 -> {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 31
            }
            // February reads the year picker, which must already hold the current year, so this
            // has to come after the year value is set.
            2 -> if (VeDate.isLeapYear(requireView().findViewById<NumberPickerView>(R.id.npYear).value)) {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 29
            } else {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 28
            }
            4, 6, 9, 11 -> {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 30
            }
        }
        requireView().findViewById<NumberPickerView>(R.id.npDay).value =
            calendar[Calendar.DAY_OF_MONTH]
        // selectedDay is seeded with today so the first year or month change restores today's day
        // rather than 1.
        selectedDay = calendar[Calendar.DAY_OF_MONTH]
        requireView().findViewById<NumberPickerView>(R.id.npHour).value =
            calendar[Calendar.HOUR_OF_DAY]
        requireView().findViewById<NumberPickerView>(R.id.npMinutes).value =
            calendar[Calendar.MINUTE]

        //年
        requireView().findViewById<NumberPickerView>(R.id.npYear).setOnValueChangedListener { picker, oldVal, newVal ->
            refreshDayRange()
        }

        //月
        requireView().findViewById<NumberPickerView>(R.id.npMonth).setOnValueChangedListener { picker, oldVal, newVal ->
            refreshDayRange()
        }

        //日
        requireView().findViewById<NumberPickerView>(R.id.npDay).setOnValueChangedListener { picker, oldVal, newVal ->
            selectedDay = newVal
        }

        // Cancel only dismisses; onDismiss still fires the dismiss callback, but onSelected is not
        // called.
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }

        // The confirm action reads all five wheels and zero-pads every part but the year. For
        // example, month 3, day 5, hour 9 and minute 7 become "-03-05 09:07" after the year.
        requireView().findViewById<TitleTextView>(R.id.btCheck).click {
            val year = requireView().findViewById<NumberPickerView>(R.id.npYear).value
            val month = requireView().findViewById<NumberPickerView>(R.id.npMonth).value
            val day = requireView().findViewById<NumberPickerView>(R.id.npDay).value
            val hour = requireView().findViewById<NumberPickerView>(R.id.npHour).value
            val minutes = requireView().findViewById<NumberPickerView>(R.id.npMinutes).value
            var dateStr = "" + year
            dateStr += "-"
            dateStr += if (month < 10) "0$month" else "" + month
            dateStr += "-"
            dateStr += if (day < 10) "0$day" else "" + day
            dateStr += " "

            dateStr += if (hour < 10) "0$hour" else "" + hour
            dateStr += ":"

            dateStr += if (minutes < 10) "0$minutes" else "" + minutes
            getOnSelected()?.invoke(dateStr)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btCancel).click {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // DialogFragment has already built the dialog by now, so its window can be styled before
        // the content view is returned.
        val dialog = this.dialog
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val wlp = window?.attributes
        // The dialog is anchored to the bottom of the screen and uses the app's dialog animation
        // style.
        wlp?.gravity = Gravity.BOTTOM
        wlp?.windowAnimations = R.style.Animation_Dialog
        window?.attributes = wlp
        var view = inflater.inflate(R.layout.dialog_time_picker, container, false)
        // A transparent background and a full-width, wrap-height layout let the inflated view
        // itself span the bottom edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )


        return view

    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss callback runs before super.onDismiss, and it runs for cancel, confirm and
        // outside taps alike.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /*
     * 回调接口数据
     * */
    fun setOnSelected(onSelected: ((String) -> Unit)?): TimePicker1Dialog {
        // Returns this so the setter can be chained with setOnDismissCallback after newInstance.
        this.onSelected = onSelected
        return this
    }

    fun getOnSelected(): ((String) -> Unit)? {
        return onSelected
    }

    fun setOnDismissCallback(onDismiss: (() -> Unit)?): TimePicker1Dialog {
        this.onDismissCallback = onDismiss
        return this
    }

    /**
     * Sets the day range from the current month and year, then writes selectedDay back, lowered to
     * the month's last day if needed. For example, selectedDay 31 with February of a non-leap year
     * gives a maximum of 28, so both selectedDay and the day wheel become 28.
     */
    private fun refreshDayRange() {
        when (requireView().findViewById<NumberPickerView>(R.id.npMonth).value) {
            1, 3, 5, 7, 8, 10, 12 -> {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 31
            }
            2 -> if (VeDate.isLeapYear(requireView().findViewById<NumberPickerView>(R.id.npYear).value)) {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 29
            } else {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 28
            }
            4, 6, 9, 11 -> {
                requireView().findViewById<NumberPickerView>(R.id.npDay).minValue = 1
                requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue = 30
            }
        }
        // The lowered value is stored back into selectedDay, so the larger day is not restored by
        // a later switch to a longer month.
        if (selectedDay > requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue) {
            selectedDay = requireView().findViewById<NumberPickerView>(R.id.npDay).maxValue
        }
        requireView().findViewById<NumberPickerView>(R.id.npDay).value = selectedDay
    }

    companion object {
        /**
         * The fragment gets an empty arguments bundle; the callbacks and the date are set
         * afterwards through the setters.
         */
        fun newInstance(): TimePicker1Dialog {
            val args = Bundle()
            val fragment = TimePicker1Dialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Takes effect only once the view exists; a call made earlier changes nothing. A string longer
     * than a date is parsed with "yyyy-MM-dd HH:mm", otherwise only the date with "yyyy-MM-dd".
     */
    fun setDate(newData: String) {
        Logger.d(newData)
        if (view?.findViewById<NumberPickerView>(R.id.npYear) != null) {
            // "yyyy-MM-dd" is exactly 10 characters, so any longer input is treated as also
            // carrying a time.
            val date = VeDate.parse(newData, if (newData.length > 10) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd")
            requireView().findViewById<NumberPickerView>(R.id.npYear).value =
                VeDate.getStringDate(date, "yyyy").toInt()
            requireView().findViewById<NumberPickerView>(R.id.npMonth).value =
                VeDate.getStringDate(date, "M").toInt()
            // selectedDay is set before refreshDayRange so the clamp is applied against the new
            // month, e.g. day 31 given for a 30-day month ends as 30.
            selectedDay = VeDate.getStringDate(date, "d").toInt()
            refreshDayRange()
            requireView().findViewById<NumberPickerView>(R.id.npDay).value =
                VeDate.getStringDate(date, "d").toInt()
            // A failure while setting the hour or minute is swallowed, which leaves those wheels
            // at their previous values while the date is kept.
            try {
                requireView().findViewById<NumberPickerView>(R.id.npHour).value =
                    VeDate.getStringDate(date, "H").toInt()
                requireView().findViewById<NumberPickerView>(R.id.npMinutes).value =
                    VeDate.getStringDate(date, "m").toInt()
            } catch (e: Exception) {
            }
            // The day actually shown is copied back into selectedDay, and the range is refreshed
            // once more so that both stay consistent for later year or month changes.
            selectedDay = requireView().findViewById<NumberPickerView>(R.id.npDay).value
            refreshDayRange()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
