// Replacement for MPAndroidChart's PieChart (library not served): keeps data and settings and draws the
// slices as a plain ring with the centre text (no entry labels or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * The entry-label and rotation-enabled settings are kept but change nothing: slices are always
 * ring arcs drawn from rotationAngle, and no touch turns them.
 */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f, centerTextSize = 12f, rotationAngle = 270f;
    private int centerTextColor = Color.BLACK;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true, rotationEnabled = true;

    public PieChart(Context context) { this(context, null); }
    public PieChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setCenterTextSize(float sizeDp) { centerTextSize = sizeDp; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy), ring = r * (1 - holeRadius / 100);
        if (mData != null && ring > 0) {
            // Reads only the first data set, and an empty list throws here.
            PieDataSet set = mData.getDataSets().get(0);
            float total = 0, start = rotationAngle;
            for (int i = 0; i < set.getEntries().size(); i++) total += set.getEntries().get(i).getValue();
            RectF oval = new RectF(cx - r + ring / 2, cy - r + ring / 2, cx + r - ring / 2, cy + r - ring / 2);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(ring);
            for (int i = 0; total > 0 && i < set.getEntries().size(); i++) {
                float sweep = set.getEntries().get(i).getValue() / total * 360;
                mPaint.setColor(set.getColor(i));
                // Slice space is taken as degrees cut from the end of each arc; e.g. a 90-degree
                // slice with space 2 draws 88 degrees.
                canvas.drawArc(oval, start, Math.max(0, sweep - set.getSliceSpace()), false, mPaint);
                start += sweep;
            }
            mPaint.setStyle(Paint.Style.FILL);
        }
        mPaint.setColor(centerTextColor);
        mPaint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy + mPaint.getTextSize() / 3, mPaint);
    }
}
