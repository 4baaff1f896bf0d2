/*
 * A RelativeLayout that keeps its own checked flag and mirrors it into the view's selected state,
 * so state-list backgrounds keyed on selection show the check; the two position values and the day
 * are stored through plain setters.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 日历格子：记录所在行列与日期，可勾选
 */
public class CheckableLayout extends RelativeLayout implements Checkable {

    private boolean checked;
    private int xPosition;
    private int yPosition;
    private int day;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Copying into selected is what lets drawables and child views react, since the checked
        // field by itself changes no view state.
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setXPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    public void setYPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
