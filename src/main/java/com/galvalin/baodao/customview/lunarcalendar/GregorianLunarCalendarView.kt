package com.galvalin.baodao.customview.lunarcalendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.customview.lunarcalendar.ChineseCalendar.Companion.CHINESE_DATE
import com.galvalin.baodao.customview.lunarcalendar.ChineseCalendar.Companion.CHINESE_MONTH
import com.galvalin.baodao.customview.lunarcalendar.ChineseCalendar.Companion.CHINESE_YEAR
import java.util.Calendar

/**
 * A date picker of three wheels (year, month, day) showing one date either in the Gregorian or in
 * the lunar calendar; switching keeps the date. Dates run from lunar 1901 正月初一 (1901-02-19)
 * to the last day of lunar 2100 (2101-01-28).
 */
class GregorianLunarCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The picked date: calendar answers the Gregorian fields and the lunar ones. */
    class CalendarData(val calendar: ChineseCalendar)

    private val yearPicker = NumberPickerView(context)
    private val monthPicker = NumberPickerView(context)
    private val dayPicker = NumberPickerView(context)
    private var calendar = ChineseCalendar()
    private var isGregorian = true

    /** The lunar months the month wheel shows, in wheel order. */
    private var lunarMonths = IntArray(0)

    init {
        orientation = HORIZONTAL
        for (picker in arrayOf(yearPicker, monthPicker, dayPicker)) {
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            picker.setOnValueChangedListener { _, _, _ -> onPicked() }
        }
        show()
    }

    fun init(c: Calendar, isGregorian: Boolean) {
        calendar = ChineseCalendar(c)
        this.isGregorian = isGregorian
        show()
    }

    /** Shows the same date in the other calendar; the wheels jump there without animation. */
    fun setGregorian(isGregorian: Boolean, animation: Boolean) {
        this.isGregorian = isGregorian
        show()
    }

    fun getCalendarData() = CalendarData(ChineseCalendar(calendar))

    private fun onPicked() {
        val year = yearPicker.value
        if (isGregorian) {
            val month = monthPicker.value - 1
            calendar.set(year, month, 1)
            calendar.set(Calendar.DATE, minOf(dayPicker.value, calendar.getActualMaximum(Calendar.DATE)))
        } else {
            // A leap month the newly picked year lacks becomes its plain month.
            val picked = lunarMonths[monthPicker.value - 1]
            val month = if (picked in ChineseCalendar.monthsOfYear(year)) picked else Math.abs(picked)
            calendar.setLunarDate(year, month, minOf(dayPicker.value, ChineseCalendar.daysOfMonth(year, month)))
        }
        show()
    }

    private fun show() {
        val day = calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DATE)
        if (day < 19010119) calendar.set(1901, Calendar.FEBRUARY, 19)
        if (day > 21010028) calendar.set(2101, Calendar.JANUARY, 28)
        if (isGregorian) {
            val year = calendar.get(Calendar.YEAR)
            setWheel(yearPicker, 1901, 2101, year) { "${it}年" }
            setWheel(monthPicker, 1, 12, calendar.get(Calendar.MONTH) + 1) { "${it}月" }
            setWheel(dayPicker, 1, calendar.getActualMaximum(Calendar.DATE), calendar.get(Calendar.DATE)) { "${it}日" }
        } else {
            val year = calendar.get(CHINESE_YEAR)
            val month = calendar.get(CHINESE_MONTH)
            lunarMonths = ChineseCalendar.monthsOfYear(year)
            setWheel(yearPicker, 1901, 2100, year) { "$it" + calendar.getChinese(CHINESE_YEAR, it, 1, 1) }
            setWheel(monthPicker, 1, lunarMonths.size, lunarMonths.indexOf(month) + 1) {
                calendar.getChinese(CHINESE_MONTH, year, lunarMonths[it - 1], 1)
            }
            setWheel(dayPicker, 1, ChineseCalendar.daysOfMonth(year, month), calendar.get(CHINESE_DATE)) {
                calendar.getChinese(CHINESE_DATE, year, month, it)
            }
        }
    }

    private fun setWheel(picker: NumberPickerView, min: Int, max: Int, value: Int, label: (Int) -> String) {
        picker.displayedValues = Array(max - min + 1) { label(min + it) }
        picker.minValue = min
        picker.maxValue = max
        picker.value = value
    }
}
