/*
 * Checks ChineseCalendar in both directions on fixed dates. A Gregorian date converts to its lunar
 * year, month and day and to their Chinese text, and setLunarDate converts a lunar date back to
 * Gregorian fields.
 */
package com.galvalin.baodao.customview

import com.galvalin.baodao.customview.lunarcalendar.ChineseCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class ChineseCalendarTest {

    @Test
    fun lunarNewYear2024IsFirstDayOfFirstMonth() {
        val calendar = ChineseCalendar(GregorianCalendar(2024, Calendar.FEBRUARY, 10))

        val year = calendar.get(ChineseCalendar.CHINESE_YEAR)
        val month = calendar.get(ChineseCalendar.CHINESE_MONTH)
        val day = calendar.get(ChineseCalendar.CHINESE_DATE)
        assertEquals(listOf(2024, 1, 1), listOf(year, month, day))
        assertEquals(
            "甲辰年正月初一",
            calendar.getChinese(801, year, month, day) + calendar.getChinese(802, year, month, day) +
                calendar.getChinese(803, year, month, day)
        )

        // and back: 2023 闰二月初一 is 2023-03-22
        calendar.setLunarDate(2023, -2, 1)
        // Calendar.MONTH counts from zero, hence the +1. The fields are printed without zero
        // padding, so March 22 reads 2023-3-22.
        assertEquals("2023-3-22", "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)}")
    }
}
