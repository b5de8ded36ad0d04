/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): a one-week row
 * drawn through the subclass's hooks; a tap selects the day under it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** shows the week that holds the calendar */
    final void setup(Calendar calendar) {
        mItems = CalendarUtil.initCalendarForWeekView(calendar, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        mCurrentItem = mItems.indexOf(mDelegate.mSelectedCalendar);
        addSchemesFromMap();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int d = 0; d < mItems.size(); d++) {
            Calendar calendar = mItems.get(d);
            int x = d * mItemWidth;
            boolean isSelected = d == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, true)) {
                    if (calendar.getSchemeColor() != 0) {
                        mSchemePaint.setColor(calendar.getSchemeColor());
                    }
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public void onClick(View v) {
        if (mItems == null || mItemWidth == 0) {
            return;
        }
        Calendar calendar = mItems.get(Math.min((int) mX / mItemWidth, 6));
        if (!CalendarUtil.isCalendarInRange(calendar, mDelegate)) {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        if (mDelegate.mInnerListener != null) {
            mDelegate.mInnerListener.onWeekDateSelected(calendar, true);
        }
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }

    /** draws the selection of a day; returning true also draws its mark */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** draws the mark of a marked day */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** draws the day's text */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
