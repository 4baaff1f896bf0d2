/*
 * A custom view draws a grey ring and a blue arc for progress/max that starts at the top. It also
 * draws a one-degree white tick for each stored split and a red inner disc. Touches go first to a
 * GestureDetector, whose callbacks drive the listener. onTouchEvent adds the release of a long
 * press, which the detector does not report. setProgress is the only place that raises onOver,
 * once each time progress reaches max.
 */
package com.dalvedor.videorecord.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The round record button: a ring fills with the recorded time up to max (ms), with a mark at each
 * split. Reaching max reports onOver; a tap reports onClick, a long press onLongClick and its
 * release onLift.
 */
public class RecordedButton extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint splitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<Float> splits = new ArrayList<>();
    private final GestureDetector detector;
    private OnGestureListener listener;
    /**
     * Starts at 1, and setMax keeps it at least 1, so the divisions in onDraw never divide by
     * zero.
     */
    private float max = 1;
    /**
     * Clamped to max, so the arc never runs past a full circle.
     */
    private float progress;
    /**
     * Set by the detector's long press, so that the next up or cancel raises onLift exactly once.
     */
    private boolean longPressed;
    /**
     * Latches after onOver is raised, so later progress at or past max does not raise it again.
     * Progress below max rearms it.
     */
    private boolean over;

    public RecordedButton(Context context) {
        this(context, null);
    }

    public RecordedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels, shared by the ring, progress and split strokes.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFF1E8AE8);
        splitPaint.setStyle(Paint.Style.STROKE);
        splitPaint.setStrokeWidth(stroke);
        splitPaint.setColor(Color.WHITE);
        innerPaint.setColor(0xFFFF4040);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is what makes the detector go on to report taps and
                // long presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressed = true;
                if (listener != null) {
                    listener.onLongClick();
                }
            }
        });
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        // A max of 0 or less becomes 1.
        this.max = Math.max(1, max);
    }

    public void setProgress(float progress) {
        // The stored value is clamped, but the checks below use the raw argument. With max 15000,
        // a call with 15200 stores 15000 and raises onOver.
        this.progress = Math.min(progress, max);
        invalidate();
        if (progress >= max && !over) {
            over = true;
            if (listener != null) {
                listener.onOver();
            }
        } else if (progress < max) {
            over = false;
        }
    }

    /**
     * Marks the current time.
     */
    public void setSplit() {
        // Stores the clamped progress, so a split sits on the same 0..max scale as the arc.
        splits.add(progress);
        invalidate();
    }

    public void cleanSplit() {
        splits.clear();
        invalidate();
    }

    /**
     * Shows the button as stopped: the ring is emptied until the next progress.
     */
    public void closeButton() {
        // over is left as it is, so onOver stays latched until a progress below max arrives.
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // Checked after the detector has seen the event. Without it, the listener would never
        // learn that a long press ended.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && longPressed) {
            longPressed = false;
            if (listener != null) {
                listener.onLift();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // Drawn in the top-left square of side min(width, height). A wider view leaves space on
        // the right.
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the ring's outer edge touches the square's edge.
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // -90 starts the arc at twelve o'clock, and it sweeps clockwise: progress 7500 of max
        // 15000 draws 180 degrees, down to six o'clock.
        canvas.drawArc(oval, -90, 360 * progress / max, false, progressPaint);
        for (float split : splits) {
            // Each split is a 1-degree arc at its share of the circle. A split at 5000 of 15000
            // sits at -90 + 120 = 30 degrees.
            canvas.drawArc(oval, -90 + 360 * split / max, 1, false, splitPaint);
        }
        // The disc's radius leaves a gap of two stroke widths inside the ring's inner edge.
        canvas.drawCircle(size / 2, size / 2, size / 2 - 3 * ringPaint.getStrokeWidth(), innerPaint);
    }

    public interface OnGestureListener {
        void onClick();

        void onLongClick();

        void onLift();

        void onOver();
    }
}
