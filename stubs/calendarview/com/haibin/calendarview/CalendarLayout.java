/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): a vertical layout
 * holding a CalendarView over the screen's content. It shrinks the calendar to its week row and
 * expands it back (a vertical fling up or down), starting as the attributes default_status
 * (0 expand, 1 shrink) and calendar_show_mode (0 both, 1 only week, 2 only month) say.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final int mDefaultStatus;
    private final int mCalendarShowMode;
    private final GestureDetector mGestureDetector;
    CalendarView mCalendarView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDefaultStatus = attrs == null ? 0 : attrs.getAttributeIntValue(RES_AUTO, "default_status", 0);
        mCalendarShowMode = attrs == null ? 0 : attrs.getAttributeIntValue(RES_AUTO, "calendar_show_mode", 0);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mCalendarShowMode != 0 || Math.abs(velocityY) < Math.abs(velocityX)) {
                    return false;
                }
                return velocityY < 0 ? shrink() : expand();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                mCalendarView = (CalendarView) child;
                mCalendarView.mMonthPager.mParentLayout = this;
            }
        }
        if (mCalendarShowMode == 1 || mCalendarShowMode == 0 && mDefaultStatus == 1) {
            shrink();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** shows the week of the selected day only */
    public boolean shrink() {
        if (mCalendarView == null || mCalendarShowMode == 2 || mCalendarView.mWeekPager.getVisibility() == VISIBLE) {
            return false;
        }
        mCalendarView.mWeekPager.updateSelected(mCalendarView.mDelegate.mSelectedCalendar, false);
        mCalendarView.mWeekPager.setVisibility(VISIBLE);
        mCalendarView.mMonthPager.setVisibility(GONE);
        return true;
    }

    /** shows the whole month again */
    public boolean expand() {
        if (mCalendarView == null || mCalendarShowMode == 1 || mCalendarView.mMonthPager.getVisibility() == VISIBLE) {
            return false;
        }
        mCalendarView.mMonthPager.setVisibility(VISIBLE);
        mCalendarView.mWeekPager.setVisibility(GONE);
        return true;
    }

    /** the selected cell of the month view; the month view is hidden, not slid, when shrunk, so nothing is kept */
    void updateSelectPosition(int selectPosition) {
    }

    /** the selected row of the month view; as above */
    void updateSelectWeek(int week) {
    }

    /** lays the content out again under the calendar's new height */
    void updateContentViewTranslateY() {
        requestLayout();
    }
}
