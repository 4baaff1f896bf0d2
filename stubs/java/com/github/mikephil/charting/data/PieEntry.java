// Replacement for MPAndroidChart's PieEntry (library not served): one slice with value, label and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Drawable icon) { super(0f, value, null, icon); this.label = label; }

    public float getValue() { return getY(); }
    public String getLabel() { return label; }
}
