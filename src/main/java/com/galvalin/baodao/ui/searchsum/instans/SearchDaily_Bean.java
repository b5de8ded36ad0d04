/*
 * Holds one search hit: its content text, a time string, a type and a week number. The constructor
 * sets only the content and the time, so type and weeklyNum stay 0 until their setters run. The
 * search adapter adds a week label to the time only when type is 1.
 */
package com.galvalin.baodao.ui.searchsum.instans;

public class SearchDaily_Bean {

    private int type;
    private int weeklyNum;
    private String dailyTime;
    private String content;

    public SearchDaily_Bean(String content, String dailyTime) {
        this.content = content;
        this.dailyTime = dailyTime;
    }

    public String getContent() {
        return content;
    }

    public String getDailyTime() {
        return dailyTime;
    }

    public int getType() {
        return type;
    }

    public int getWeeklyNum() {
        return weeklyNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDailyTime(String dailyTime) {
        this.dailyTime = dailyTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeeklyNum(int weeklyNum) {
        this.weeklyNum = weeklyNum;
    }
}
