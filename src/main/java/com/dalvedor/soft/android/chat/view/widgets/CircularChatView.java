/*
 * Draws a ring of consecutive gradient arcs, one per DataItem, each covering its percent of a full
 * turn. Arcs go clockwise from angle 0, each starting where the previous one ended. setDataItems
 * replaces the list and requests a redraw. setZero and setShadowDirection set the shadow colour
 * and side, which are read on the next onDraw. The arcs share one Paint, so the shadow is reset on
 * every draw and the shader is replaced for each arc.
 */
package com.dalvedor.soft.android.chat.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvedor.dynamic.R;
import com.dalvedor.videorecord.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制分段渐变圆环
 */
public class CircularChatView extends View {
    /**
     * Multiplied by 8 to give the shadow's horizontal offset: LEFT shifts it 8 px left, RIGHT 8 px
     * right, and NONE draws no shadow.
     */
    public static final int LEFT = -1;
    public static final int NONE = 0;
    public static final int RIGHT = 1;

    private float cx;
    private float cy;

    private float strokeWidth;
    private Paint paint;
    private List<DataItem> dataItems;
    private Context context;
    /**
     * Chooses between the two shadow colours; it has no effect while direction is NONE.
     */
    private boolean isZero;
    private int direction;

    public CircularChatView(Context context) {
        this(context, null);
    }

    public CircularChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public CircularChatView setZero(boolean isZero) {
        this.isZero = isZero;
        return this;
    }

    /**
     * @param direction 1：向右，0:没有阴影，-1:向左
     */
    public CircularChatView setShadowDirection(int direction) {
        // The value is not checked, so any non-zero value draws a shadow; 2, for example, gives a
        // 16 px offset.
        this.direction = direction;
        return this;
    }

    /**
     * The items are copied into the view's own list, so later changes to the caller's list do not
     * show. The DataItem objects themselves are shared, so calling their setters changes the next
     * redraw.
     */
    public void setDataItems(List<DataItem> dataItemList) {
        if (dataItems == null) {
            this.dataItems = new ArrayList<>();
        } else {
            this.dataItems.clear();
        }
        this.dataItems.addAll(dataItemList);
        invalidate();
    }

    private void init() {
        dataItems = new ArrayList<>();
        // The stroke is 26 dp wide, converted to pixels once when the view is built.
        strokeWidth = DeviceUtils.dipToPX(context, 26f);
        paint = new Paint();
        //空心
        paint.setStyle(Paint.Style.STROKE);
        //设置笔触样式
        paint.setStrokeCap(Paint.Cap.BUTT);
        //拐角为尖角
        paint.setStrokeJoin(Paint.Join.MITER);
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setStrokeMiter(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //可用  宽：getWidth()     高：getHeight()
        cx = getWidth() / 2;
        // Both centre coordinates use integer division before widening, so a width of 301 gives
        // 150, not 150.5.
        cy = getHeight() / 2;

        // Cleared first so that switching direction back to NONE removes a shadow set on an
        // earlier draw.
        paint.clearShadowLayer();
        if (isZero) {
            if (direction != NONE) {
                //绘制阴影
                paint.setShadowLayer(8, direction * 8, 8, ContextCompat.getColor(context, R.color.cicle_zero_shadow));
            }
        } else {
            if (direction != NONE) {
                //绘制阴影
                paint.setShadowLayer(8, direction * 8, 8, ContextCompat.getColor(context, R.color.cicle_shadow));
            }
        }

        //使用 getWidth() 与 getHeight() 最小值为基准
        int minLength = getWidth() > getHeight() ? getHeight() : getWidth();
        float radius = minLength / 2;

        // The stroke is centred on the rect's edge, which sits one stroke width inside the largest
        // centred circle. For a 200 px square with a 26 px stroke, the rect radius is 74 and the
        // ring spans radii 61 to 87.
        paint.setStrokeWidth(strokeWidth);

        //内圆
        RectF rectFInnerArc = new RectF(cx - radius + strokeWidth, cy - radius + strokeWidth,
                cx + radius - strokeWidth, cy + radius - strokeWidth);

        //依次画各段弧形
        float startAngle = 0;
        for (DataItem dataItem : dataItems) {
            int startColor = dataItem.getStartColor();
            int endColor = dataItem.getEndColor();
            // A non-zero segment sweeps one extra degree so that it overlaps the next and hides
            // seams. For example, 0.25 sweeps 91 degrees while the next segment starts at 90. A
            // zero segment sweeps nothing.
            drawArc(canvas, rectFInnerArc, startColor, endColor, startAngle,
                    dataItem.getPercent() == 0f ? 0 : dataItem.getPercent() * 360f + 1f);
            // startAngle is a float, so fractional degrees carry over into the next segment.
            startAngle += dataItem.getPercent() * 360f;
        }
    }

    private void drawArc(Canvas canvas, RectF rectFArc, int startColor, int endColor, float angle, float sweepAngle) {
        int[] colors = new int[]{startColor, endColor};
        // Gradient stops are fractions of a full turn, which confines the colour change to this
        // arc. For an angle of 90 and a sweep of 91, the stops are 0.25 and about 0.503.
        float[] pos = new float[]{angle / 360f, (angle + sweepAngle) / 360f};
        SweepGradient sweepGradientInnerArc = new SweepGradient(cx, cy, colors, pos);
        paint.setShader(sweepGradientInnerArc);
        canvas.drawArc(rectFArc, angle, sweepAngle, false, paint);
    }

    /**
     * percent is read as a fraction of the full circle, so 0.25 covers a quarter of the ring.
     */
    public static class DataItem {
        private float percent;
        private int startColor;
        private int endColor;

        public DataItem(float percent, int startColor, int endColor) {
            this.percent = percent;
            this.startColor = startColor;
            this.endColor = endColor;
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public int getStartColor() {
            return startColor;
        }

        public void setStartColor(int startColor) {
            this.startColor = startColor;
        }

        public int getEndColor() {
            return endColor;
        }

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }
    }
}
