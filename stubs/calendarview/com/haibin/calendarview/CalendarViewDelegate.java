/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): the state shared by
 * a calendar's pagers and views (range, today, selection, marks, listeners). The layout attributes
 * month_view / week_view name the MonthView / WeekView classes to draw with.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

final class CalendarViewDelegate {
    static final int MODE_ALL_MONTH = 0;
    static final int MODE_ONLY_CURRENT_MONTH = 1;
    static final int SELECT_MODE_DEFAULT = 0;
    static final int WEEK_START_WITH_SUN = 1;
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /**
     * The range is fixed here to January 1971 through December 2055, while the library reads its
     * year and month bounds from the layout and only falls back to such defaults.
     */
    private final int mMinYear = 1971;
    private final int mMaxYear = 2055;
    private final int mMinYearMonth = 1;
    private final int mMaxYearMonth = 12;
    private final int mCalendarItemHeight;
    private final String mMonthViewClass;
    private final String mWeekViewClass;
    private final Calendar mCurrentDate = new Calendar();

    Calendar mSelectedCalendar;
    Calendar mIndexCalendar;
    Calendar mSelectedStartRangeCalendar;
    Map<String, Calendar> mSchemeDatesMap;
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnInnerDateSelectedListener mInnerListener;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        mMonthViewClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        mWeekViewClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "week_view");
        // The row height is always 56dp here, whereas the library takes it from a layout
        // attribute.
        mCalendarItemHeight = CalendarUtil.dipToPx(context, 56);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurrentDate.setYear(today.get(java.util.Calendar.YEAR));
        mCurrentDate.setMonth(today.get(java.util.Calendar.MONTH) + 1);
        mCurrentDate.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        mCurrentDate.setCurrentDay(true);
        mCurrentDate.setCurrentMonth(true);
        LunarCalendar.setupLunarCalendar(mCurrentDate);
        mSelectedCalendar = createCurrentDate();
        mIndexCalendar = mSelectedCalendar;
    }

    Calendar getCurrentDay() { return mCurrentDate; }
    int getMinYear() { return mMinYear; }
    int getMaxYear() { return mMaxYear; }
    int getMinYearMonth() { return mMinYearMonth; }
    int getMaxYearMonth() { return mMaxYearMonth; }
    /**
     * The show mode, the Sunday week start, scrolling, the select mode and the scheme text are
     * fixed values here, where the library reads them from the layout or from its setters.
     */
    int getMonthViewShowMode() { return MODE_ALL_MONTH; }
    int getCalendarItemHeight() { return mCalendarItemHeight; }
    int getWeekStart() { return WEEK_START_WITH_SUN; }
    boolean isMonthViewScrollable() { return true; }
    int getSelectMode() { return SELECT_MODE_DEFAULT; }
    String getSchemeText() { return "记"; }

    Class<?> getMonthViewClass() throws ClassNotFoundException {
        return mMonthViewClass == null ? DefaultMonthView.class : Class.forName(mMonthViewClass);
    }

    Class<?> getWeekViewClass() throws ClassNotFoundException {
        return mWeekViewClass == null ? DefaultWeekView.class : Class.forName(mWeekViewClass);
    }

    Calendar getMinRangeCalendar() {
        Calendar calendar = new Calendar();
        calendar.setYear(mMinYear);
        calendar.setMonth(mMinYearMonth);
        calendar.setDay(1);
        return calendar;
    }

    Calendar getMaxRangeCalendar() {
        Calendar calendar = new Calendar();
        calendar.setYear(mMaxYear);
        calendar.setMonth(mMaxYearMonth);
        calendar.setDay(CalendarUtil.getMonthDaysCount(mMaxYear, mMaxYearMonth));
        return calendar;
    }

    Calendar createCurrentDate() {
        Calendar calendar = new Calendar();
        calendar.setYear(mCurrentDate.getYear());
        calendar.setMonth(mCurrentDate.getMonth());
        calendar.setDay(mCurrentDate.getDay());
        calendar.setCurrentDay(true);
        calendar.setCurrentMonth(true);
        LunarCalendar.setupLunarCalendar(calendar);
        return calendar;
    }

    /** copies the mark of the selected day from the scheme map onto it */
    void updateSelectCalendarScheme() {
        Calendar d = mSchemeDatesMap == null ? null : mSchemeDatesMap.get(mSelectedCalendar.toString());
        mSelectedCalendar.setScheme(d == null ? "" : d.getScheme() == null || d.getScheme().isEmpty() ? getSchemeText() : d.getScheme());
        mSelectedCalendar.setSchemeColor(d == null ? 0 : d.getSchemeColor());
    }
}
