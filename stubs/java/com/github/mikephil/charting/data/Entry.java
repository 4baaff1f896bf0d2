// Replacement for MPAndroidChart's Entry (library not served): one point (x, y) with optional data and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private final float x, y;
    private final Object data;
    private final Drawable icon;

    public Entry(float x, float y, Object data, Drawable icon) { this.x = x; this.y = y; this.data = data; this.icon = icon; }

    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return data; }
    public Drawable getIcon() { return icon; }
}
