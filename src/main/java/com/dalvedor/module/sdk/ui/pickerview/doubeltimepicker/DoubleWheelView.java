/*
 * Adds no behaviour to the base wheel. The one constructor only forwards the context and XML
 * attributes, so layouts can declare it.
 */
package com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvedor.module.sdk.ui.pickerview.lib.WheelView;

/**
 * 起止日期选择框里的滚轮
 */
public class DoubleWheelView extends WheelView {

    public DoubleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
