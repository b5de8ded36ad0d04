/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): the row of weekday
 * names above the days, in the order of the week start.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        onWeekStartChange(CalendarViewDelegate.WEEK_START_WITH_SUN);
    }

    /** called when a day is selected; subclasses may show it */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setText(NAMES[(i + weekStart - 1) % 7]);
        }
    }
}
