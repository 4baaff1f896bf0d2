/*
 * Draws a circular progress ring with a percentage in the middle. setProgress takes a fraction and
 * stores it as negative degrees, multiplied by -360. onDraw draws the finished part clockwise from
 * the top in outerColor, draws the rest in innerColor on the same oval, then writes the
 * rounded-down percentage. startAnim animates the fraction through the progress property, so
 * ObjectAnimator calls setProgress on each frame.
 */
package com.dalvedor.soft.android.vr.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.presentation.R;

public class CircleProgressView extends View {

    protected int outerWidth;
    protected int innerWidth;
    protected int outerColor;
    protected int innerColor;
    protected int middleTextSize;
    /**
     * Stored in negative degrees: a fraction of 0.25 is kept as -90, and a full ring as -360.
     */
    protected float progress;
    protected final Paint paint;
    protected final RectF arcElements;

    private Rect rec;

    public static final String PROGRESS_PROPERTY = "progress";

    /**
     * Multiplier between the public fraction and the stored angle; it is negative so that
     * -progress gives a positive, clockwise sweep.
     */
    public static final int PROGRESS_FACTOR = -360;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        outerWidth = a.getDimensionPixelSize(R.styleable.CircleProgressView_outerWidth, DisplayUtil.dip2px(getContext(), 25.0f));
        innerWidth = a.getDimensionPixelSize(R.styleable.CircleProgressView_innerWidth, DisplayUtil.dip2px(getContext(), 15.0f));
        outerColor = a.getColor(R.styleable.CircleProgressView_outerColor, Color.BLUE);
        innerColor = a.getColor(R.styleable.CircleProgressView_innerColor, Color.GRAY);
        middleTextSize = a.getDimensionPixelSize(R.styleable.CircleProgressView_middleTextSize, DisplayUtil.dip2px(getContext(), 42.0f));
        a.recycle();
        progress = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        arcElements = new RectF();
        rec = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float outerRadius = Math.min(canvas.getHeight(), canvas.getWidth()) / 2 - outerWidth / 2;
        float outerCircleLeft = (canvas.getWidth() - outerRadius * 2) / 2;
        float outerCircleTop = (canvas.getHeight() - outerRadius * 2) / 2;
        float circleStroke = outerWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        // Insets the box by half the outer stroke, 12 in that example, because strokes are centred
        // on the path; the arc rectangle then runs from 24 to 176 across.
        arcElements.set(outerCircleLeft + circleStroke, outerCircleTop + circleStroke, outerCircleLeft + outerRadius * 2 - circleStroke, outerCircleTop + outerRadius * 2 - circleStroke);

        //画外层圆弧进度条
        paint.setStrokeWidth(outerWidth);
        paint.setColor(outerColor);
        // Starts at the top (-90) and sweeps -progress degrees clockwise; a fraction of 0.25
        // sweeps 90 degrees.
        canvas.drawArc(arcElements, -90, -progress, false, paint);

        //画中层圆弧进度条
        paint.setStrokeWidth(innerWidth);
        paint.setColor(innerColor);
        // Covers what the outer arc leaves: for a fraction of 0.25 it starts at 0 (three o'clock)
        // and sweeps 270, using the same oval with a thinner stroke.
        canvas.drawArc(arcElements, -90 - progress, 360 + progress, false, paint);

        //画中间文字
        String text = (-(int) (progress / 3.6)) + "%";

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(middleTextSize);
        paint.getTextBounds(text, 0, text.length(), rec);
        int textWidth = rec.width();
        int textHeight = rec.height();
        // Puts the baseline half the text-bounds height below the centre, so the glyphs sit about
        // in the middle.
        canvas.drawText(text, (canvas.getWidth() - textWidth) / 2, (canvas.getHeight() + textHeight) / 2, paint);
    }

    public float getProgress() {
        // Turns the stored angle back into the fraction, so the animator reads the same units it
        // writes.
        return progress / (float) PROGRESS_FACTOR;
    }

    public void setProgress(float progress) {
        this.progress = progress * (float) PROGRESS_FACTOR;
        invalidate();
    }

    public void startAnim(float oldKnobProgress, float newKnobProgress) {
        AnimatorSet animatorSet = new AnimatorSet();
        // PROGRESS_PROPERTY has to match the setProgress and getProgress pair, because the
        // animator finds them by that name; it animates the fraction over 1000 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, oldKnobProgress, newKnobProgress);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }
}
