/*
 * Draws one white circle with a soft drop shadow. The circle is centred horizontally, shifted
 * slightly down, and its radius is taken from the view's height.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvedor.dynamic.R;

public class FieldView extends View {
    private Context context;
    public FieldView(Context context) {
        super(context);
    }

    public FieldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public FieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is allocated on every draw pass.
        Paint mpPaint =new Paint();
        mpPaint.setColor(Color.WHITE);
        mpPaint.setShadowLayer(8 , 0, 8, getResources().getColor(R.color.cicle_shadow));
        mpPaint.setAntiAlias(false);
        // Both halves use integer division before the result becomes a float, so a width of 101
        // gives x = 50.
        float x=getWidth()/2;
        float y=getHeight()/2;
        // Example: height 200 gives y = 100, a centre at 102 and a radius of 100. The circle then
        // spans 2 to 202 vertically, so its bottom edge and the shadow below it fall outside the
        // view.
        float h=y+(y/50);
        float w=y;
        canvas.drawCircle(x,h,w,mpPaint);
    }
}
