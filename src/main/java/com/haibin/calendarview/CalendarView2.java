package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The month plan calendar: a weekday bar over a MonthViewPager2, whose pages list each day's
 * plans (setMonthMap) instead of drawing a month view. The week pager stays hidden; it only keeps
 * the week selection MonthViewPager2 reports to it.
 */
public class CalendarView2 extends FrameLayout {
    private final CalendarViewDelegate delegate;
    private final MonthViewPager2 monthViewPager;

    public CalendarView2(Context context) {
        this(context, null);
    }

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new CalendarViewDelegate(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        WeekBar weekBar = new WeekBar(context);
        WeekViewPager weekViewPager = new WeekViewPager(context);
        weekViewPager.setVisibility(GONE);
        monthViewPager = new MonthViewPager2(context);
        monthViewPager.weekBar = weekBar;
        monthViewPager.weekViewPager = weekViewPager;
        content.addView(weekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CalendarUtil.dipToPx(context, 40)));
        content.addView(monthViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(weekViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        weekViewPager.setup(delegate);
        monthViewPager.setup(delegate);
        monthViewPager.scrollToDate(delegate.getCurrentDay().getYear(), delegate.getCurrentDay().getMonth(), delegate.getCurrentDay().getDay(), false);
    }

    public MonthViewPager2 getMonthViewPager() {
        return monthViewPager;
    }

    public void setOnMonthChangeListener(CalendarView.OnMonthChangeListener listener) {
        delegate.mMonthChangeListener = listener;
    }

    /** selects the day and pages to its month */
    public void scrollToCalendar(int year, int month, int day) {
        monthViewPager.scrollToDate(year, month, day, false);
    }
}
