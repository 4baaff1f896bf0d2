/*
 * Single-method callback receiving the cell's layout, its CalendarCard and its item.
 */
package com.dalvedor.soft.android.userdefinedControls;

public interface OnCellItemClick {
    void onCellClick(CheckableLayout parentView, CalendarCard from, CardGridItem item);
}
