/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): the calendar
 * widget: a weekday bar over a month pager, with a week pager shown instead while a CalendarLayout
 * holds it shrunk. Marks come from setSchemeDate (keyed by Calendar.toString()); selection and
 * month changes go to the listeners. Only the members the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {
    final CalendarViewDelegate mDelegate;
    final MonthViewPager mMonthPager;
    final WeekViewPager mWeekPager;
    final WeekBar mWeekBar;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = new WeekBar(context);
        mMonthPager = new MonthViewPager(context);
        mWeekPager = new WeekViewPager(context);
        mWeekPager.setVisibility(GONE);
        content.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, CalendarUtil.dipToPx(context, 40)));
        content.addView(mMonthPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(mWeekPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager.mWeekPager = mWeekPager;
        mMonthPager.mWeekBar = mWeekBar;
        mDelegate.mInnerListener = new OnInnerDateSelectedListener() {
            @Override
            public void onMonthDateSelected(Calendar calendar, boolean isClick) {
                mDelegate.mSelectedCalendar = calendar;
                mDelegate.mIndexCalendar = calendar;
                mWeekPager.updateSelected(calendar, false);
                mMonthPager.updateSelected();
                mWeekBar.onDateSelected(calendar, mDelegate.getWeekStart(), isClick);
            }

            @Override
            public void onWeekDateSelected(Calendar calendar, boolean isClick) {
                mDelegate.mSelectedCalendar = calendar;
                mDelegate.mIndexCalendar = calendar;
                mMonthPager.setCurrentItem((calendar.getYear() - mDelegate.getMinYear()) * 12 + calendar.getMonth() - mDelegate.getMinYearMonth(), false);
                mMonthPager.updateSelected();
                mWeekPager.updateSelected(calendar, false);
                mWeekBar.onDateSelected(calendar, mDelegate.getWeekStart(), isClick);
            }
        };
        mWeekPager.setup(mDelegate);
        mMonthPager.setup(mDelegate);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
        if (listener != null && CalendarUtil.isCalendarInRange(mDelegate.mSelectedCalendar, mDelegate)) {
            mDelegate.updateSelectCalendarScheme();
            listener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    /** marks the days of the map (keyed by Calendar.toString()) with their scheme text and colour */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        mDelegate.updateSelectCalendarScheme();
        mMonthPager.updateScheme();
        mWeekPager.updateScheme();
    }

    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    /** selects the day and pages to it; the select listener hears it as not a click */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!calendar.isAvailable() || !CalendarUtil.isCalendarInRange(calendar, mDelegate)) {
            return;
        }
        mMonthPager.scrollToCalendar(year, month, day);
    }

    /** the listener of the selected day */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** the listener of the month shown */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** how the month and week views tell the calendar of a selection */
    interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);

        void onWeekDateSelected(Calendar calendar, boolean isClick);
    }
}
