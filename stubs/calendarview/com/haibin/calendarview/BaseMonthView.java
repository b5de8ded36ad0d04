/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): a month page, the
 * six weeks of days around one month.
 */
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseMonthView extends BaseView {

    MonthViewPager mMonthViewPager;
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    protected int mHeight;

    public BaseMonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        initCalendar();
    }

    private void initCalendar() {
        mItems = CalendarUtil.initCalendarForMonthView(mYear, mMonth, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        mCurrentItem = mItems.indexOf(mDelegate.mSelectedCalendar);
        updateShowMode();
        addSchemesFromMap();
    }

    /** the day under the last touch, or null outside the grid */
    protected Calendar getIndex() {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int position = (int) mY / mItemHeight * 7 + Math.min((int) mX / mItemWidth, 6);
        return position >= 0 && position < mLineCount * 7 ? mItems.get(position) : null;
    }

    final void setSelectedCalendar(Calendar calendar) {
        mCurrentItem = mItems.indexOf(calendar);
    }

    final void updateShowMode() {
        mLineCount = mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ALL_MONTH ? 6
                : CalendarUtil.getMonthViewLineCount(mYear, mMonth, mDelegate.getWeekStart());
        mHeight = mLineCount * mItemHeight;
        invalidate();
    }

    final void updateWeekStart() {
        initCalendar();
    }

    @Override
    void updateItemHeight() {
        super.updateItemHeight();
        mHeight = mLineCount * mItemHeight;
    }

    protected final int getSelectedIndex(Calendar calendar) {
        return mItems.indexOf(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mLineCount != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** called before each cell is drawn, with its top-left corner */
    protected void onLoopStart(int x, int y) {
    }
}
