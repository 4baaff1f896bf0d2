/*
 * Draws a map-marker bubble: a blue rounded rectangle with a grey shadow holding red text, plus a
 * small triangle below it that points down. onMeasure sets the rectangle to the full width and to
 * the height minus 60 px, which leaves room for the 40 px arrow. It also builds a horizontal path
 * through the rectangle's middle for the text. onDraw paints the rectangle, then the text, then
 * the arrow, and setText swaps the label and requests a redraw.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MapMarkerTextView extends View {
    private Paint bgPaint,textPaint;
    private String label;
    private Path arrowPath,textPath;
    private RectF rectF;

    public MapMarkerTextView(Context context) {
        super(context);
        init();
    }

    public MapMarkerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public MapMarkerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setText(String text){
        label=text;
        invalidate();
    }
    private void init(){
        label="sssss";
        bgPaint=new Paint();
        bgPaint.setColor(Color.BLUE);
        bgPaint.setShadowLayer(10 , -10, 10, Color.GRAY);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAntiAlias(true);
        textPaint =new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(80);
        rectF=new RectF();
        arrowPath=new Path();
        arrowPath.setFillType(Path.FillType.WINDING);
        textPath =new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);
        rectF.left=0;
        rectF.top=0;
        rectF.right=width;
        // Example: a height of 200 puts the rectangle's bottom at 140 and the arrow tip at 180.
        rectF.bottom=height-60;


        textPath.reset();
        // The text path runs from x = 20 to width − 20 along the vertical middle of the rectangle.
        textPath.moveTo(rectF.left+20,rectF.top+(rectF.bottom-rectF.top)/2);
        textPath.lineTo(rectF.right-20,rectF.top+(rectF.bottom-rectF.top)/2);
        textPath.close();

        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow is set again on every draw because the bgPaint.reset() below clears it. As a
        // result, only the rectangle has a shadow and the arrow does not.
        bgPaint.setShadowLayer(10 , -10, 10, Color.GRAY);
        canvas.drawRoundRect(rectF,100,100,bgPaint);
        // The text starts a quarter of the rectangle's width along the path. It drops by a quarter
        // of the text size (20 px at size 80) so that it sits close to the vertical centre.
        canvas.drawTextOnPath(label,textPath,(rectF.right-rectF.left)/4,textPaint.getTextSize()/4,textPaint);
        // reset() also clears the colour, style and anti-aliasing, so the next lines restore them
        // for the arrow.
        bgPaint.reset();
        bgPaint.setColor(Color.BLUE);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAntiAlias(true);
        arrowPath.reset();
        // The arrow's base is 60 px wide, centred on the rectangle's bottom edge, and its tip is
        // 40 px below. Example: width 300 gives a base from 120 to 180 and a tip at x = 150.
        arrowPath.moveTo(rectF.left+((rectF.right-rectF.left)/2-30),rectF.bottom);
        arrowPath.lineTo(rectF.left+((rectF.right-rectF.left)/2+30),rectF.bottom);
        arrowPath.lineTo(rectF.left+(rectF.right-rectF.left)/2,rectF.bottom+40);
        arrowPath.close();
        canvas.drawPath(arrowPath,bgPaint);
    }
}
