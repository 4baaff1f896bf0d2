/*
 * Draws a blue outline shaped like an L around the layout, behind its children. The shape comes
 * from the last size reported by onSizeChanged: the full width across the top half and the left
 * half of the width across the bottom half.
 */
package com.dalvedor.soft.android.poster.houseposter.posterview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvedor.module.sdk.ui.DisplayUtil;

public class CustomerLayout extends FrameLayout {

    int width;

    int height;

    Paint paint;

    public CustomerLayout(Context context) {
        this(context, null);
    }

    public CustomerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default, so without this the outline never appears.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#3492e9"));
        paint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 3.0F));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before children are dispatched, so child views paint over the outline.
        super.onDraw(canvas);
        // L-shaped outline: full width on top, half width on the lower half
        Path path = new Path();
        // The path starts at (0,0); for 200x100 it runs (200,0), (200,50), (100,50), (100,100),
        // (0,100), then back to (0,0).
        path.lineTo(width, 0);
        path.lineTo(width, height / 2);
        path.lineTo(width / 2, height / 2);
        path.lineTo(width / 2, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both stay 0 until the first layout, so earlier draws produce an empty path.
        this.width = w;
        this.height = h;
    }
}
