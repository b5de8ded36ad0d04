/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): a month page drawn
 * through the subclass's hooks, cell by cell; a tap selects the day under it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int d = 0; d < mLineCount * 7; d++) {
            Calendar calendar = mItems.get(d);
            if (mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
                continue;
            }
            int x = d % 7 * mItemWidth;
            int y = d / 7 * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = d == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // the mark is drawn when the selection hook asks for it, or on days not selected
                if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                    if (calendar.getSchemeColor() != 0) {
                        mSchemePaint.setColor(calendar.getSchemeColor());
                    }
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = getIndex();
        if (calendar == null || mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
            return;
        }
        if (!CalendarUtil.isCalendarInRange(calendar, mDelegate)) {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        if (mDelegate.mInnerListener != null) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, true);
        }
        if (!calendar.isCurrentMonth() && mMonthViewPager != null) {
            mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() + (mCurrentItem < 7 ? -1 : 1));
        } else if (mParentLayout != null) {
            mParentLayout.updateSelectPosition(mCurrentItem);
        }
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }

    /** draws the selection of a day; returning true also draws its mark */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** draws the mark of a marked day */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** draws the day's text */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
