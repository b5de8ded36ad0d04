/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): date arithmetic for
 * the month grid. Week starts: 1 Sunday, 2 Monday, 7 Saturday. Only the members the app and the
 * views here call.
 */
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        return date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 = Sunday ... 6 = Saturday */
    private static int getWeekday(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** days of the previous month shown before the 1st */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        return (getWeekday(year, month, 1) - (weekStart - 1) + 7) % 7;
    }

    /** days of the next month shown after the last day to end the row */
    static int getMonthEndDiff(int year, int month, int weekStart) {
        int last = getWeekday(year, month, getMonthDaysCount(year, month));
        return (weekStart - 1 + 6 - last + 7) % 7;
    }

    static int getMonthViewLineCount(int year, int month, int weekStart) {
        return (getMonthViewStartDiff(year, month, weekStart) + getMonthDaysCount(year, month)
                + getMonthEndDiff(year, month, weekStart)) / 7;
    }

    static int getMonthViewHeight(int year, int month, int itemHeight, int weekStart) {
        return getMonthViewLineCount(year, month, weekStart) * itemHeight;
    }

    /** the row (from 1) of the calendar's day in its month view */
    static int getWeekFromDayInMonth(Calendar calendar, int weekStart) {
        return (calendar.getDay() + getMonthViewStartDiff(calendar.getYear(), calendar.getMonth(), weekStart) - 1) / 7 + 1;
    }

    /** six weeks of days covering the month, starting on the week start before the 1st */
    public static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDate, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -getMonthViewStartDiff(year, month, weekStart));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            items.add(toCalendar(date, year, month, currentDate));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** the seven days of the week that holds the calendar */
    static List<Calendar> initCalendarForWeekView(Calendar calendar, Calendar currentDate, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int diff = (getWeekday(calendar.getYear(), calendar.getMonth(), calendar.getDay()) - (weekStart - 1) + 7) % 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, -diff);
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            items.add(toCalendar(date, calendar.getYear(), calendar.getMonth(), currentDate));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private static Calendar toCalendar(java.util.Calendar date, int year, int month, Calendar currentDate) {
        Calendar c = new Calendar();
        c.setYear(date.get(java.util.Calendar.YEAR));
        c.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        c.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
        c.setCurrentDay(c.equals(currentDate));
        LunarCalendar.setupLunarCalendar(c);
        return c;
    }

    private static long toDays(Calendar calendar) {
        java.util.Calendar date = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return date.getTimeInMillis() / 86400000L;
    }

    /** weeks from the week of the range start to the week of the calendar */
    static int getWeekFromCalendarStartWithMinCalendar(Calendar calendar, CalendarViewDelegate delegate) {
        Calendar min = delegate.getMinRangeCalendar();
        int weekStart = delegate.getWeekStart();
        long first = toDays(min) - (getWeekday(min.getYear(), min.getMonth(), min.getDay()) - (weekStart - 1) + 7) % 7;
        return (int) ((toDays(calendar) - first) / 7);
    }

    /** the first day of the week at that position of the week pager */
    static Calendar getFirstCalendarStartWithMinCalendar(int position, CalendarViewDelegate delegate) {
        Calendar min = delegate.getMinRangeCalendar();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(min.getYear(), min.getMonth() - 1, min.getDay());
        int diff = (getWeekday(min.getYear(), min.getMonth(), min.getDay()) - (delegate.getWeekStart() - 1) + 7) % 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, 7 * position - diff);
        return toCalendar(date, date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1, delegate.getCurrentDay());
    }

    static boolean isCalendarInRange(Calendar calendar, CalendarViewDelegate delegate) {
        return calendar.compareTo(delegate.getMinRangeCalendar()) >= 0 && calendar.compareTo(delegate.getMaxRangeCalendar()) <= 0;
    }

    /** the 1st of the month shown at that position of the month pager */
    static Calendar getFirstCalendarFromMonthViewPager(int position, CalendarViewDelegate delegate) {
        Calendar calendar = new Calendar();
        calendar.setYear((position + delegate.getMinYearMonth() - 1) / 12 + delegate.getMinYear());
        calendar.setMonth((position + delegate.getMinYearMonth() - 1) % 12 + 1);
        calendar.setDay(1);
        calendar.setCurrentMonth(calendar.isSameMonth(delegate.getCurrentDay()));
        calendar.setCurrentDay(calendar.equals(delegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);
        return calendar;
    }

    /** today when it is in range, otherwise the calendar itself */
    static Calendar getRangeEdgeCalendar(Calendar calendar, CalendarViewDelegate delegate) {
        return isCalendarInRange(delegate.getCurrentDay(), delegate) ? delegate.createCurrentDate() : calendar;
    }
}
