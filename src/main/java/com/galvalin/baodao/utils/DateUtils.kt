package com.galvalin.baodao.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day arithmetic on "yyyy-MM-dd" strings; formatting and parsing are VeDate's.
 */
object DateUtils {
    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "2024-01-01" gives "星期一".
     */
    @JvmStatic
    fun toDayLabel(dateString: String?): String = SimpleDateFormat("EEEE", Locale.CHINA).format(VeDate.parse(dateString))

    /**
     * Whole days from the first date to the second: ("2024-01-01", "2024-01-03") gives 2, and
     * the other way round -2.
     */
    @JvmStatic
    fun daysBetween(from: String, to: String): Long = Math.round((VeDate.parse(to).time - VeDate.parse(from).time) / 86400000.0)
}
