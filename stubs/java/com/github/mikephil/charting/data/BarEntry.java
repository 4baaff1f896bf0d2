// Replacement for MPAndroidChart's BarEntry (library not served): one bar at x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) { super(x, y, data, null); }
}
