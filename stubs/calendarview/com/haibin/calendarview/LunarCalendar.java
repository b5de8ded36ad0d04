/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): lunar text and
 * festivals of a day, worked out with the platform's Chinese calendar (android.icu). Solar terms
 * are not computed.
 */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.HashMap;
import java.util.Map;

public final class LunarCalendar {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final Map<String, String> GREGORIAN = new HashMap<>();
    private static final Map<String, String> TRADITION = new HashMap<>();

    static {
        String[] g = {"0101元旦", "0214情人节", "0308妇女节", "0312植树节", "0401愚人节", "0501劳动节", "0504青年节",
                "0601儿童节", "0701建党节", "0801建军节", "0910教师节", "1001国庆节", "1224平安夜", "1225圣诞节"};
        for (String s : g) GREGORIAN.put(s.substring(0, 4), s.substring(4));
        String[] t = {"0101春节", "0115元宵", "0505端午", "0707七夕", "0715中元", "0815中秋", "0909重阳", "1208腊八"};
        for (String s : t) TRADITION.put(s.substring(0, 4), s.substring(4));
    }

    private LunarCalendar() {
    }

    /** sets the day's lunar text and its gregorian and traditional festivals ("" when none) */
    static void setupLunarCalendar(Calendar calendar) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 12, 0);
        // android.icu.util.ChineseCalendar exists only from Android API level 24, so this stub
        // needs that level, while the library works the lunar date out from its own tables.
        ChineseCalendar lunar = new ChineseCalendar(date.getTime());
        int month = lunar.get(ChineseCalendar.MONTH) + 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;

        String gregorian = GREGORIAN.get(key(calendar.getMonth(), calendar.getDay()));
        String festival = leap ? null : TRADITION.get(key(month, day));
        if (festival == null && !leap && month == 12 && day == lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)) {
            festival = "除夕";
        }
        calendar.setGregorianFestival(gregorian == null ? "" : gregorian);
        calendar.setTraditionFestival(festival == null ? "" : festival);
        String text = day == 1 ? (leap ? "闰" : "") + MONTHS[month - 1]
                : day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : DAY_TENS[day / 10] + DIGITS[day % 10];
        calendar.setLunar(gregorian != null ? gregorian : festival != null ? festival : text);
    }

    private static String key(int month, int day) {
        return (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
    }
}
