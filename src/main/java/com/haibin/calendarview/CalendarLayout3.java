package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A CalendarLayout that also takes a CalendarView2: its MonthViewPager2 reports the selected
 * cell and row here, and its height changes relayout the content below.
 */
public class CalendarLayout3 extends CalendarLayout {

    public CalendarLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView2) {
                ((CalendarView2) child).getMonthViewPager().calendarLayout = this;
            }
        }
    }
}
