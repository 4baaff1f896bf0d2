/*
 * Image view that clips its content to a rectangle with rounded corners, using a radius read from
 * the corner attribute. The size is cached on each layout, and the clip path is rebuilt on each
 * draw before the image is painted.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvedor.android.ui.R;

public class CornerImageView extends AppCompatImageView {
    int radius;
    float width, height;
    Path path;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CornerImageView);
        // Radius is in pixels; with the default of 0 the path is the plain rectangle.
        radius = ta.getDimensionPixelSize(R.styleable.CornerImageView_corner, 0);
        ta.recycle();
        path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is skipped when the view is smaller than the radius, for example before the
        // first layout, when both sizes are still 0 and the radius is nonzero.
        if(width >= radius && height > radius){
            path.reset();
            // Each corner is a quadratic curve with its control point on the true corner. For 100
            // by 60 with radius 10, the top edge runs from (10,0) to (90,0) and then bends down to
            // (100,10).
            path.moveTo(radius, 0);
            path.lineTo(width-radius, 0);
            path.quadTo(width, 0, width, radius); // 右上角
            path.lineTo(width, height-radius);
            path.quadTo(width, height, width-radius, height); //右下角
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height-radius); // 左下角
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0); // 左上角
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
