/*
 * Checks that VeDate parses back what it formats for three patterns at minute precision, with
 * seconds and milliseconds zeroed so the dates compare equal. It also checks that daysBetween
 * counts 2 from 2024-02-28 to 2024-03-01 across the 29th, and that 2024-03-05 is labelled 星期二.
 */
package com.galvalin.baodao.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DateUtilsTest {

    @Test
    fun parsesWhatItFormats() {
        val date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 30, 0); set(Calendar.MILLISECOND, 0) }.time
        for (pattern in listOf("yyyy-MM-dd HH:mm", "yyyy.MM.dd HH:mm", "yyyy年MM月dd日 HH:mm")) {
            assertEquals(date, VeDate.parse(VeDate.getStringDate(date, pattern), pattern))
        }
        assertEquals("2024-03-05", VeDate.getStringDate(VeDate.parse("2024-03-05"), "yyyy-MM-dd"))
        assertEquals(2L, DateUtils.daysBetween("2024-02-28", "2024-03-01"))
        assertEquals("星期二", DateUtils.toDayLabel("2024-03-05"))
    }
}
