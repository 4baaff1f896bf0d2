/*
 * Holds a cell's day number, fixed at construction, plus an enabled flag and a date set through
 * setters that return the item, so calls chain, e.g. new
 * CardGridItem(5).setEnabled(true).setDate(cal).
 */
package com.dalvedor.soft.android.userdefinedControls;

import java.util.Calendar;

/**
 * 日历格子的数据：几号、是否可用、对应日期
 */
public class CardGridItem {

    private Integer dayOfMonth;
    private boolean enabled;
    private Calendar date;

    public CardGridItem(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public CardGridItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CardGridItem setDate(Calendar date) {
        this.date = date;
        return this;
    }
}
