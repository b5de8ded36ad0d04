package com.haibin.calendarview;

/**
 * Told which day cell of MonthViewPager2 was tapped, as its yyyy-MM-dd date string.
 */
public interface OnDateClickListener {
    void onDateClick(String date);
}
