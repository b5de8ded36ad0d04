package com.galvalin.baodao.customview.lunarcalendar

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * A Gregorian calendar that also answers the lunar date of its day: get(CHINESE_YEAR),
 * get(CHINESE_MONTH) (negative for a leap month, -4 is 闰四月) and get(CHINESE_DATE). Lunar years
 * 1900 to 2100 (Gregorian 1900-01-31 to 2101-01-28) are known.
 */
class ChineseCalendar : GregorianCalendar {

    constructor() : super()

    constructor(calendar: Calendar) : super(calendar.timeZone) {
        timeInMillis = calendar.timeInMillis
    }

    override fun get(field: Int): Int {
        if (field != CHINESE_YEAR && field != CHINESE_MONTH && field != CHINESE_DATE) return super.get(field)
        var offset = epochDay(super.get(YEAR), super.get(MONTH) + 1, super.get(DATE)) - BASE_EPOCH_DAY
        var year = 1900
        while (offset >= yearDays(year)) {
            offset -= yearDays(year)
            year++
        }
        var month = 0
        for (m in monthsOfYear(year)) {
            month = m
            if (offset < daysOfMonth(year, m)) break
            offset -= daysOfMonth(year, m)
        }
        return when (field) {
            CHINESE_YEAR -> year
            CHINESE_MONTH -> month
            else -> offset + 1
        }
    }

    /** Moves this calendar to the day of the given lunar date; the time of day stays. */
    fun setLunarDate(year: Int, month: Int, day: Int) {
        var offset = day - 1
        for (y in 1900 until year) offset += yearDays(y)
        for (m in monthsOfYear(year)) {
            if (m == month) break
            offset += daysOfMonth(year, m)
        }
        set(1900, JANUARY, 31)
        add(DATE, offset)
    }

    /** The Chinese text of one part of a lunar date: 甲辰年, 正月 / 闰四月, 初一. */
    fun getChinese(field: Int, year: Int, month: Int, day: Int): String = when (field) {
        CHINESE_YEAR -> "${STEMS[(year - 4) % 10]}${BRANCHES[(year - 4) % 12]}年"
        CHINESE_MONTH -> (if (month < 0) "闰" else "") + MONTH_NAMES[Math.abs(month) - 1]
        else -> when {
            day <= 10 -> "初" + NUMBERS[day - 1]
            day < 20 -> "十" + NUMBERS[day - 11]
            day == 20 -> "二十"
            day < 30 -> "廿" + NUMBERS[day - 21]
            else -> "三十"
        }
    }

    companion object {
        const val CHINESE_YEAR = 801
        const val CHINESE_MONTH = 802
        const val CHINESE_DATE = 803

        private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
        private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
        private const val NUMBERS = "一二三四五六七八九十"
        private val MONTH_NAMES = arrayOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")

        /**
         * One entry a lunar year from 1900: bits 0-3 the leap month (0 for none), bit 16-m set when
         * month m has 30 days (else 29), bit 16 set when the leap month has 30 days.
         */
        private val LUNAR_INFO = intArrayOf(
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
        )

        /** Lunar 1900 正月初一 is 1900-01-31. */
        private val BASE_EPOCH_DAY = epochDay(1900, 1, 31)

        /** The months of a lunar year in order, a leap month as its negative after its month. */
        fun monthsOfYear(year: Int): IntArray {
            val leap = LUNAR_INFO[year - 1900] and 0xf
            return (1..12).flatMap { if (it == leap) listOf(it, -it) else listOf(it) }.toIntArray()
        }

        fun daysOfMonth(year: Int, month: Int): Int {
            val bit = if (month < 0) 0x10000 else 0x10000 shr month
            return if (LUNAR_INFO[year - 1900] and bit != 0) 30 else 29
        }

        private fun yearDays(year: Int) = monthsOfYear(year).sumOf { daysOfMonth(year, it) }

        /** Days from 1970-01-01 to a Gregorian date. */
        private fun epochDay(year: Int, month: Int, day: Int): Int {
            val y = if (month <= 2) year - 1 else year
            val era = (if (y >= 0) y else y - 399) / 400
            val yearOfEra = y - era * 400
            val dayOfYear = (153 * (if (month > 2) month - 3 else month + 9) + 2) / 5 + day - 1
            return era * 146097 + yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear - 719468
        }
    }
}
