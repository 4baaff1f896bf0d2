/*
 * Switches an image view between a selected and an unselected look by swapping its image and
 * background drawables from resource ids. Selected states use the oval drawable bg_oval_icon as
 * background unless another background id is given, and the one-argument unselected state removes
 * the background.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvedor.android.ui.R;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void drawSelected(int imgResId) {
        setBackground(getContext().getResources().getDrawable(R.drawable.bg_oval_icon));
        setImageDrawable(getContext().getResources().getDrawable(imgResId));
        invalidate();
    }

    public void drawSelectedWithSize(int imgResId, int bgResId) {
        // mutate() gives this view its own drawable state, so setSize does not change other
        // drawables loaded from the same resource; the resource must be a GradientDrawable or the
        // cast fails.
        GradientDrawable d = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.bg_oval_icon).mutate();
        // This drawable is only measured; its intrinsic width and height become the size of the
        // oval.
        Drawable bg = getContext().getResources().getDrawable(bgResId);
        d.setSize(bg.getIntrinsicWidth(), bg.getIntrinsicHeight());
        setBackground(d);
        setImageDrawable(getContext().getResources().getDrawable(imgResId));
        invalidate();
    }

    public void drawUnselected(int imgResId) {
        setBackground(null);
        setImageDrawable(getContext().getResources().getDrawable(imgResId));
        invalidate();
    }

    public void drawUnselected(int imgResId, int bgResId) {
        setBackground(getContext().getResources().getDrawable(bgResId));
        setImageDrawable(getContext().getResources().getDrawable(imgResId));
        invalidate();
    }

    /**
     * Same steps as drawUnselected with two ids; the two differ only by name.
     */
    public void drawSelected(int imgResId, int bgResId) {
        setBackground(getContext().getResources().getDrawable(bgResId));
        setImageDrawable(getContext().getResources().getDrawable(imgResId));
        invalidate();
    }
}
