/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): pages one week
 * view per week of the range, shown while the calendar is shrunk to one week; paging moves the
 * selection into the week shown.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class WeekViewPager extends ViewPager {
    private CalendarViewDelegate mDelegate;
    private boolean isUsingScrollToCalendar;

    public WeekViewPager(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        setAdapter(new WeekViewPagerAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getVisibility() != VISIBLE || isUsingScrollToCalendar) {
                    return;
                }
                Calendar first = CalendarUtil.getFirstCalendarStartWithMinCalendar(position, mDelegate);
                if (CalendarUtil.getWeekFromCalendarStartWithMinCalendar(mDelegate.mSelectedCalendar, mDelegate) == position) {
                    return;
                }
                Calendar calendar = CalendarUtil.getWeekFromCalendarStartWithMinCalendar(mDelegate.getCurrentDay(), mDelegate) == position
                        ? mDelegate.createCurrentDate() : first;
                if (mDelegate.mInnerListener != null) {
                    mDelegate.mInnerListener.onWeekDateSelected(calendar, false);
                }
                if (mDelegate.mCalendarSelectListener != null) {
                    mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
                }
            }
        });
        updateSelected(mDelegate.mSelectedCalendar, false);
    }

    /** shows the week of the calendar and selects it there */
    void updateSelected(Calendar calendar, boolean isNotice) {
        isUsingScrollToCalendar = !isNotice;
        setCurrentItem(CalendarUtil.getWeekFromCalendarStartWithMinCalendar(calendar, mDelegate), false);
        isUsingScrollToCalendar = false;
        for (int i = 0; i < getChildCount(); i++) {
            WeekView view = (WeekView) getChildAt(i);
            view.mCurrentItem = view.mItems.indexOf(calendar);
            view.invalidate();
        }
    }

    void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            ((WeekView) getChildAt(i)).update();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mDelegate.getCalendarItemHeight(), MeasureSpec.EXACTLY));
    }

    private final class WeekViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CalendarUtil.getWeekFromCalendarStartWithMinCalendar(mDelegate.getMaxRangeCalendar(), mDelegate) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WeekView view;
            try {
                view = (WeekView) mDelegate.getWeekViewClass().getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            view.setup(mDelegate);
            view.setup(CalendarUtil.getFirstCalendarStartWithMinCalendar(position, mDelegate));
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
