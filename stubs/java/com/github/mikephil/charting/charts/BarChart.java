// Replacement for MPAndroidChart's BarChart (library not served): keeps data, axes and settings and draws
// each bar as a plain rectangle (no axes, labels or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Value-count, pinch-zoom, shadow, grid-background and fit-bars settings, and the axis settings,
 * are only stored here and change nothing that is drawn, unlike the library.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom, drawBarShadow, drawGridBackground, fitBars;
    protected boolean horizontal;

    public BarChart(Context context) { this(context, null); }
    public BarChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        float maxX = 0, maxY = 0;
        for (BarDataSet set : mData.getDataSets())
            for (BarEntry e : set.getEntries()) { maxX = Math.max(maxX, e.getX()); maxY = Math.max(maxY, e.getY()); }
        // Bar x sits in the middle of slot x of maxX + 1 equal slots; heights are scaled to the highest bar.
        float slots = maxX + 1, width = mData.getBarWidth(), h = getHeight();
        float along = horizontal ? h : getWidth(), across = horizontal ? getWidth() : h;
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float a0 = (e.getX() + 0.5f - width / 2) / slots * along, a1 = a0 + width / slots * along;
                // Lengths start at zero and scale to the tallest bar, so an axis minimum has no
                // effect; e.g. y 5 with a tallest bar of 10 fills half the height.
                float len = maxY > 0 ? e.getY() / maxY * across : 0;
                if (horizontal) canvas.drawRect(0, h - a1, len, h - a0, mPaint);
                else canvas.drawRect(a0, h - len, a1, h, mPaint);
            }
        }
    }
}
