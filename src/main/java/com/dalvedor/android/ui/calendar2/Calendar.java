package com.dalvedor.android.ui.calendar2;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * One day of the calendar view: year, month (1-12) and day, with the colour of its mark.
 * toString gives the key of the day in the scheme map, e.g. "20231229".
 */
public class Calendar implements Serializable {
    private static final String[] WEEK_CHZ = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private int year;
    private int month;
    private int day;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    private java.util.Calendar toJava() {
        return new GregorianCalendar(year, month - 1, day);
    }

    /**
     * Midnight of the day in the default time zone.
     */
    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    /**
     * 星期，如“周一”
     */
    public String getWeekChz() {
        return WEEK_CHZ[toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }

    public static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
