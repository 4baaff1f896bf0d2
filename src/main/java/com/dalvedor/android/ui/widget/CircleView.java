/*
 * Draws a filled circle centred in the view, with the shorter side as its diameter, in the colour
 * of a colour background set at inflation. The constructor copies that colour into the paint and
 * then clears the real background so only the circle is drawn, while getBackground keeps returning
 * the colour.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private Paint mPaint = new Paint();
    private int mWidth;
    private int mHeight;
    private ColorDrawable colorDrawable;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            mPaint.setColor(((ColorDrawable) background).getColor());
            colorDrawable = new ColorDrawable(mPaint.getColor());
        }
        // Zero is a fully transparent colour; a background that is not a plain colour is replaced
        // too, and the paint then keeps its default colour.
        setBackgroundColor(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division: a 101 by 60 view gets centre (50, 30) and radius 30.
        canvas.drawCircle(mWidth / 2, mHeight / 2, Math.min(mWidth, mHeight) / 2, mPaint);
    }

    @Override
    public Drawable getBackground() {
        if (colorDrawable != null) {
            return colorDrawable;
        }
        return super.getBackground();
    }
}
