/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): pages one month
 * view per month of the range; paging moves the selection into the month shown and tells the
 * month-change and select listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class MonthViewPager extends ViewPager {
    private CalendarViewDelegate mDelegate;
    CalendarLayout mParentLayout;
    WeekViewPager mWeekPager;
    WeekBar mWeekBar;

    public MonthViewPager(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        setAdapter(new MonthViewPagerAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar calendar = CalendarUtil.getFirstCalendarFromMonthViewPager(position, mDelegate);
                if (mDelegate.mMonthChangeListener != null) {
                    mDelegate.mMonthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
                }
                if (mDelegate.mSelectedCalendar.isSameMonth(calendar)) {
                    return;
                }
                mDelegate.mSelectedCalendar = calendar.isCurrentMonth() ? CalendarUtil.getRangeEdgeCalendar(calendar, mDelegate) : calendar;
                mDelegate.mIndexCalendar = mDelegate.mSelectedCalendar;
                mDelegate.updateSelectCalendarScheme();
                mWeekBar.onDateSelected(mDelegate.mSelectedCalendar, mDelegate.getWeekStart(), false);
                updateSelected();
                mWeekPager.updateSelected(mDelegate.mSelectedCalendar, false);
                if (mDelegate.mCalendarSelectListener != null) {
                    mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
                }
            }
        });
        scrollToCalendar(mDelegate.mSelectedCalendar.getYear(), mDelegate.mSelectedCalendar.getMonth(), mDelegate.mSelectedCalendar.getDay());
    }

    /** selects the day, shows its month, and tells the listeners (not a click) */
    void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(calendar.equals(mDelegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);
        mDelegate.mSelectedCalendar = calendar;
        mDelegate.mIndexCalendar = calendar;
        mDelegate.updateSelectCalendarScheme();
        // The page change here never animates, whereas the library's scrollToCalendar takes an
        // argument that chooses whether to smooth-scroll.
        setCurrentItem((year - mDelegate.getMinYear()) * 12 + month - mDelegate.getMinYearMonth(), false);
        updateSelected();
        if (mParentLayout != null) {
            mParentLayout.updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(calendar, mDelegate.getWeekStart()));
        }
        if (mDelegate.mInnerListener != null) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, false);
        }
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
    }

    void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView view = (BaseMonthView) getChildAt(i);
            view.setSelectedCalendar(mDelegate.mSelectedCalendar);
            view.invalidate();
        }
    }

    void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseMonthView) getChildAt(i)).update();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(6 * mDelegate.getCalendarItemHeight(), MeasureSpec.EXACTLY));
    }

    private final class MonthViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (mDelegate.getMaxYear() - mDelegate.getMinYear()) * 12 - mDelegate.getMinYearMonth() + 1 + mDelegate.getMaxYearMonth();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseMonthView view;
            try {
                view = (BaseMonthView) mDelegate.getMonthViewClass().getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            view.mMonthViewPager = MonthViewPager.this;
            view.mParentLayout = mParentLayout;
            view.setup(mDelegate);
            view.setTag(position);
            view.initMonthWithDate((position + mDelegate.getMinYearMonth() - 1) / 12 + mDelegate.getMinYear(),
                    (position + mDelegate.getMinYearMonth() - 1) % 12 + 1);
            view.setSelectedCalendar(mDelegate.mSelectedCalendar);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
