// Replacement for MPAndroidChart's ComponentBase (library not served): on/off, text size and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Enabled, size and colour are only stored; nothing here draws a legend or description.
 */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getTextSize() { return mTextSize; }
    public void setTextSize(float size) { mTextSize = size; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
}
