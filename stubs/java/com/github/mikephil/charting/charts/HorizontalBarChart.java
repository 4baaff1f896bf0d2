// Replacement for MPAndroidChart's HorizontalBarChart (library not served): a BarChart whose bars run left to right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) { this(context, null); }
    public HorizontalBarChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); horizontal = true; }
}
