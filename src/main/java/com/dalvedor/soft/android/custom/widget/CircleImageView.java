/*
 * A circular icon view with selected and unselected looks: a selected icon gets the shared oval
 * drawable as its background, and an unselected one gets none. Each call replaces both the
 * background and the image and then asks for a redraw, so the calls can come in any order.
 */
package com.dalvedor.soft.android.custom.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvedor.dynamic.R;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void drawSelected(int resId) {
        setBackground(getContext().getResources().getDrawable(R.drawable.bg_oval_icon));
        setImageDrawable(getContext().getResources().getDrawable(resId));
        invalidate();
    }

    public void drawSelected(int resId, int bgResId) {
        // mutate() gives this view its own copy of the oval, so resizing it does not change other
        // users of the same resource; the cast throws if that resource is not a gradient shape.
        GradientDrawable drawable = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.bg_oval_icon).mutate();
        Drawable bg = getContext().getResources().getDrawable(bgResId);
        // bgResId only supplies a size, for example a 48x48 drawable makes a 48x48 oval; its own
        // image is never shown.
        drawable.setSize(bg.getIntrinsicWidth(), bg.getIntrinsicHeight());
        setBackground(drawable);
        setImageDrawable(getContext().getResources().getDrawable(resId));
        invalidate();
    }

    public void drawUnselected(int resId) {
        // A null background removes the oval left by either drawSelected call.
        setBackground(null);
        setImageDrawable(getContext().getResources().getDrawable(resId));
        invalidate();
    }

}
