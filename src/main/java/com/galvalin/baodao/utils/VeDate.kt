package com.galvalin.baodao.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Dates to text and back through SimpleDateFormat patterns. parse reads "yyyy-MM-dd" unless a
 * pattern is given, and throws ParseException on text that does not start with the pattern.
 */
object VeDate {
    @JvmStatic
    fun getStringDate(date: Date?, pattern: String): String = SimpleDateFormat(pattern).format(date)

    @JvmStatic
    @JvmOverloads
    fun parse(str: String?, pattern: String = "yyyy-MM-dd"): Date = SimpleDateFormat(pattern).parse(str)

    @JvmStatic
    fun isLeapYear(year: Int): Boolean = year % 4 == 0 && year % 100 != 0 || year % 400 == 0
}
