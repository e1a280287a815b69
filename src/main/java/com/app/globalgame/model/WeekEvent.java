/*
 * One week day entry, filled in full by the constructor; the day, date and selection flag are
 * readable, while position is stored but has no getter.
 */
package com.app.globalgame.model;

public class WeekEvent {
    private String weekDay;
    private String weekDate;
    private boolean selected;
    private int position;

    public WeekEvent(String weekDay, String weekDate, boolean selected, int position) {
        this.weekDay = weekDay;
        this.weekDate = weekDate;
        this.selected = selected;
        this.position = position;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public boolean isSelected() {
        return selected;
    }
}
