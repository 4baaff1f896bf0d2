/*
 * Draws a bar with rounded ends across the whole view and animates its horizontal scale between 0
 * and 1 to show or hide it. show and hide both go through animateScale, which calls onAnimatorInit
 * first and onAnimatorFinish once the scale reaches its end, at once when direction is 0. hide
 * leaves the view visible at scale 0 rather than changing its visibility.
 */
package com.dalvedor.android.ui.widget.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line of the selected banner slot. It grows in or shrinks out from one side: direction 1 from the
 * left edge, 2 from the right edge, 0 at once without animation.
 */
public class IndicatorView extends View {
    private static final long DURATION = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnAnimatorFinishListener {
        void onAnimatorInit();

        void onAnimatorFinish();
    }

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show(int direction, OnAnimatorFinishListener listener) {
        setVisibility(VISIBLE);
        animateScale(direction, 0f, 1f, listener);
    }

    public void hide(int direction, OnAnimatorFinishListener listener) {
        animateScale(direction, 1f, 0f, listener);
    }

    private void animateScale(int direction, float from, float to, OnAnimatorFinishListener listener) {
        // listener is required, since both callbacks are called on it without a null check.
        listener.onAnimatorInit();
        if (direction == 0) {
            setScaleX(to);
            listener.onAnimatorFinish();
            return;
        }
        // The pivot is the left edge for 1 and the right edge for any other non-zero direction, so
        // the bar grows or shrinks from that side.
        setPivotX(direction == 1 ? 0 : getWidth());
        setScaleX(from);
        animate().scaleX(to).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The property animator is shared by the view, so the listener is dropped to keep
                // later animate() calls from calling this one again.
                animate().setListener(null);
                listener.onAnimatorFinish();
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
    }
}
