/*
 * Lets the user pick a date on a wheel view that switches between Gregorian and lunar display,
 * then returns zero-padded year, month and day strings, a display text and a mode flag.
 * onActivityCreated primes the picker with the current date in Gregorian mode and keeps a local
 * mode value that the switch toggles and the confirm button reads. setDate can re-seed the picker
 * afterwards, and in lunar mode it checks the switch so that the switch's listener moves the mode
 * to lunar.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.kyleduo.switchbutton.SwitchButton
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.customview.lunarcalendar.ChineseCalendar
import com.galvalin.baodao.customview.lunarcalendar.GregorianLunarCalendarView
import com.galvalin.baodao.utils.click
import com.orhanobut.logger.Logger
import java.util.Calendar

class BirthPickDialog : DialogFragment() {

    /**
     * Arguments in order: year, two-digit month, two-digit day, display text, and mode (1
     * Gregorian, 2 lunar).
     */
    private var listener: ((String, String, String, String, Int) -> Unit)? = null
    /**
     * Used only for its getChinese lookups when the lunar display text is built.
     */
    private var calendar: ChineseCalendar? = null

    /**
     * Decides whether the Gregorian/lunar switch is shown; read only when the view is set up, so
     * it must be set before then.
     */
    private var switchVisible = true

    companion object {

        fun newInstance(): BirthPickDialog {
            return BirthPickDialog().apply {
                arguments = Bundle()
            }
        }

        fun newInstance(defShow: Boolean): BirthPickDialog {
            return BirthPickDialog().apply {
                arguments = Bundle()
                setSwitchVisible(defShow)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<SwitchButton>(R.id.type).visibility = if (switchVisible) View.VISIBLE else View.GONE
        val c = Calendar.getInstance()
        // Wraps the calendar in a ChineseCalendar unless it already is one.
        val c1 = c as? ChineseCalendar ?: ChineseCalendar(c)
        calendar = c1
        // true selects Gregorian display, matching the starting mode of 1.
        requireView().findViewById<GregorianLunarCalendarView>(R.id.glc).init(c, true)

        // Local to this call and captured by both listeners below, so it starts at 1 each time the
        // view is set up.
        var type = 1
        requireView().findViewById<TitleTextView>(R.id.btCheck).click {

            val v1 = requireView().findViewById<GregorianLunarCalendarView>(R.id.glc)
            // Reads the picker's selection at tap time, not the calendar stored when the dialog
            // opened.
            val c = v1.getCalendarData()
            val year2show = c.calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so index 2 becomes month 3.
            val month2show = c.calendar.get(Calendar.MONTH) + 1
            val day2show = c.calendar.get(Calendar.DATE)
            val year = c.calendar.get(Calendar.YEAR).toString()
            // Pads to two digits, e.g. 3 becomes "03" while 12 stays "12"; the day is padded the
            // same way.
            val month = if (month2show < 10) {
                "0$month2show"
            } else {
                month2show.toString()
            }
            val day = if (day2show < 10) {
                "0$day2show"
            } else {
                day2show.toString()
            }
            val dateText: String
            // Mode 1 joins the padded parts with dashes, e.g. YYYY-03-05.
            if (type == 1) {
                dateText = c.calendar.get(Calendar.YEAR).toString() + "-" + month + "-" + day
            } else {
                // Each lunar part is looked up from the picker's lunar year, month and day fields;
                // the year, month and day strings passed to the listener stay Gregorian in both
                // modes.
                val chineseYear = calendar?.getChinese(ChineseCalendar.CHINESE_YEAR, c.calendar.get(ChineseCalendar.CHINESE_YEAR), c.calendar.get(ChineseCalendar.CHINESE_MONTH), c.calendar.get(ChineseCalendar.CHINESE_DATE))
                val chineseMonth = calendar?.getChinese(ChineseCalendar.CHINESE_MONTH, c.calendar.get(ChineseCalendar.CHINESE_YEAR), c.calendar.get(ChineseCalendar.CHINESE_MONTH), c.calendar.get(ChineseCalendar.CHINESE_DATE))
                val chineseDay = calendar?.getChinese(ChineseCalendar.CHINESE_DATE, c.calendar.get(ChineseCalendar.CHINESE_YEAR), c.calendar.get(ChineseCalendar.CHINESE_MONTH), c.calendar.get(ChineseCalendar.CHINESE_DATE))
                // The literal lunar prefix is followed by the three looked-up parts with no
                // separators.
                dateText = "农历" + chineseYear + chineseMonth + chineseDay
            }
            Logger.d(dateText)
            listener?.invoke(year, month, day, dateText, type)
            dismiss()
        }

        // Checked means lunar: the mode flag changes and the picker redraws in the other calendar.
        requireView().findViewById<SwitchButton>(R.id.type)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    type = 2
                    requireView().findViewById<GregorianLunarCalendarView>(R.id.glc).setGregorian(false, true)
                } else {
                    type = 1
                    requireView().findViewById<GregorianLunarCalendarView>(R.id.glc).setGregorian(true, true)
                }
            }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val lp = window?.attributes

        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.BottomDialogAnim
        window?.attributes = lp
        val view = inflater.inflate(R.layout.dialog_birth_pick, container, false)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setSwitchVisible(show: Boolean) {
        switchVisible = show
    }

    /**
     * Re-seeds the picker. sMouth goes straight into Calendar.set, so it is a zero-based month
     * index, and the time-of-day fields keep their current values. requireView means this works
     * only once the view exists.
     */
    fun setDate(sYear: Int, sMouth: Int, sDay: Int, sType: Int) {

        if (sType == 1) {
            val c = Calendar.getInstance()
            c.set(sYear, sMouth, sDay)
            val c1 = c as? ChineseCalendar ?: ChineseCalendar(c)
            calendar = c1
            requireView().findViewById<GregorianLunarCalendarView>(R.id.glc).init(c, true)
        } else {
            val c = Calendar.getInstance()
            c.set(sYear, sMouth, sDay)
            // Lunar mode hands the picker a ChineseCalendar and false for non-Gregorian display;
            // the stored calendar field keeps its earlier value.
            val c1 = ChineseCalendar(c)
            requireView().findViewById<GregorianLunarCalendarView>(R.id.glc).init(c1, false)
            // Checking the switch fires its change listener, once onActivityCreated has registered
            // it, which sets the mode to 2 so that confirm builds lunar text.
            requireView().findViewById<SwitchButton>(R.id.type).isChecked = true
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(listener: ((String, String, String, String, Int) -> Unit)): BirthPickDialog {
        this.listener = listener
        return this
    }

    fun getListener() = listener

}
