/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): the day model.
 * Only the members the app calls. planList / dateString are the app's own additions to its copy of
 * this class (filled by MonthViewPager2, shown by MonthViewAdapter).
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.List;

public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String lunar = "";
    private String gregorianFestival = "";
    private String traditionFestival = "";
    private String scheme;
    private int schemeColor;
    /** the day's entries, each prefixed with its type character */
    List<String> planList;
    /** yyyy-MM-dd */
    private String dateString = "";

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentMonth() { return isCurrentMonth; }
    public void setCurrentMonth(boolean currentMonth) { isCurrentMonth = currentMonth; }
    public boolean isCurrentDay() { return isCurrentDay; }
    public void setCurrentDay(boolean currentDay) { isCurrentDay = currentDay; }
    public String getLunar() { return lunar; }
    public void setLunar(String lunar) { this.lunar = lunar; }
    public String getGregorianFestival() { return gregorianFestival; }
    public void setGregorianFestival(String gregorianFestival) { this.gregorianFestival = gregorianFestival; }
    public String getTraditionFestival() { return traditionFestival; }
    public void setTraditionFestival(String traditionFestival) { this.traditionFestival = traditionFestival; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public void setPlanList(List<String> planList) { this.planList = planList; }
    public String getDateString() { return dateString; }
    public void setDateString(String dateString) { this.dateString = dateString; }

    /**
     * The library also counts a non-empty list of schemes as a mark; this stub has no such list.
     */
    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    public boolean isSameMonth(Calendar calendar) {
        return calendar != null && year == calendar.year && month == calendar.month;
    }

    /**
     * The library also requires a month up to 12, a day up to 31 and a year from 1900 to 2099;
     * this stub only checks that all three are positive.
     */
    public boolean isAvailable() {
        return year > 0 && month > 0 && day > 0;
    }

    @Override
    public int compareTo(Calendar calendar) {
        return calendar == null ? 1 : toString().compareTo(calendar.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of the maps given to setSchemeDate */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
