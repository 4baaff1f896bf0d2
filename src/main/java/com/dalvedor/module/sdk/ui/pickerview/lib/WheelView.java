/*
 * Draws a vertical list of strings and lets the user drag or fling it to pick one. The position is
 * held as a selected index plus a pixel offset. Gestures pass through a GestureDetector: scrolls
 * feed scrollBy, which moves the index each time the offset crosses half a row. Flings and finger
 * lifts call animateTo, which replays scrollBy frame by frame, zeroes the offset and then tells
 * the listener. In cyclic mode, indexes wrap in both drawing and scrolling; otherwise scrolling
 * stops at either end.
 */
package com.dalvedor.module.sdk.ui.pickerview.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或甩动切换选中项，松手后对齐到最近一项并回调选中的序号。
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Sets both the preferred height (seven rows) and how many rows onDraw walks through.
     */
    private static final int VISIBLE_ITEMS = 7;

    private List<String> items = new ArrayList<>();
    /**
     * Every setter clamps this into [0, size-1]. With an empty list it becomes 0, and onDraw
     * returns before reading it.
     */
    private int selected;
    // 当前选中项中心相对控件中心向上偏移的像素
    private float offset;
    private boolean cyclic;
    private String label = "";
    /**
     * Derived as 2.2 times the text size in pixels. For example, 18sp at scaledDensity 3 gives
     * 54px text and 118.8px rows.
     */
    private float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;
    private final GestureDetector detector;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFA8A8A8);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(18);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running snap or fling. The end listener's canceled flag
                // then suppresses that animation's selection callback. Returning true is what lets
                // the detector deliver later scroll and fling events.
                if (animator != null) animator.cancel();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up. Adding it to the offset moves
                // the content up, so later items reach the centre.
                scrollBy(distanceY);
                return true;
            }

            // The fling distance is rounded to whole rows. For example, velocityY of -3000 px/s
            // with 100px rows gives round(3000*0.3/100) = 9 rows, so animateTo(900).
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 按 0.3 秒的惯性距离滚过整数个条目
                animateTo(Math.round(-velocityY * 0.3f / itemHeight) * itemHeight);
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Keeps the old selection if it still fits the new list; otherwise it clamps to the last
        // item, or to 0 when the list is empty.
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setCurrentItem(int index) {
        // Out-of-range requests clamp: 10 on a 5-item list selects 4, and -3 selects 0. No
        // listener callback is made here.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    // 单位 sp
    public void setTextSize(float size) {
        // scaledDensity converts sp to pixels and includes the user's font scale.
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        itemHeight = px * 2.2f;
        // A new layout pass is needed because the measured height depends on itemHeight.
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    // 只画在选中项右边的单位
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height; resolveSize lets an exact or smaller parent limit win.
        // Width falls back to the default size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The two dividers bracket the centre row. They are drawn even when the list is empty.
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, dividerPaint);
        if (items.isEmpty()) return;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Shifts the baseline so the glyphs are centred vertically on each row's y.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        // half is 4, so nine rows are drawn: the seven visible ones plus one beyond each edge,
        // which fills partly scrolled gaps.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = selected + k;
            if (cyclic) {
                // The double modulo keeps negative indexes in range; for example, -1 with 5 items
                // becomes 4.
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            // Row k sits k rows from the centre, shifted up by the current offset.
            float y = cy + k * itemHeight - offset;
            // Whichever row lies within half a row of the centre gets the darker paint.
            Paint paint = Math.abs(y - cy) < itemHeight / 2 ? centerPaint : textPaint;
            canvas.drawText(items.get(index), cx, y + textOffset, paint);
        }
        if (!label.isEmpty()) {
            // Places the label's centre past the selected text's right edge, plus half the label
            // width and a 6px gap. It stays on the centre line whatever the offset.
            float x = cx + centerPaint.measureText(items.get(selected)) / 2 + centerPaint.measureText(label) / 2 + 6;
            canvas.drawText(label, x, cy + textOffset, centerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Snaps to the nearest row on release unless a fling animation just started in this same
        // event. A tap with no drag still runs a zero-length snap, so the listener fires again
        // with the current item.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (animator == null || !animator.isRunning())) {
            animateTo(0);
        }
        return handled || super.onTouchEvent(event);
    }

    private void scrollBy(float dy) {
        if (items.isEmpty()) return;
        offset += dy;
        // Each pass moves the selection one row and shifts the offset back by a row, which keeps
        // it within half a row of zero. For example, with 100px rows, an offset of 30 plus dy 80
        // makes 110, then selected+1 and offset 10. At the last item in non-cyclic mode, the
        // offset resets to 0, which stops the drag.
        while (offset > itemHeight / 2) {
            if (!cyclic && selected >= items.size() - 1) {
                offset = 0;
                break;
            }
            // The modulo only takes effect in cyclic mode, where it wraps from the last item to
            // the first.
            selected = (selected + 1) % items.size();
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            if (!cyclic && selected <= 0) {
                offset = 0;
                break;
            }
            selected = (selected - 1 + items.size()) % items.size();
            offset += itemHeight;
        }
        invalidate();
    }

    // 再滚过 distance 像素后对齐到最近的条目，然后回调
    private void animateTo(float distance) {
        if (animator != null) animator.cancel();
        // Holds the previous animated value in an array so the lambda can update it. Each frame
        // scrolls only by the change since the last frame.
        final float[] last = {0};
        // Subtracting the current offset makes the scroll end on a row boundary. For example, an
        // offset of 30 with distance 0 gives a total of -30, which brings that row back to the
        // centre.
        final float total = distance - offset;
        // A plain snap takes 150ms; a fling takes 300ms.
        animator = ValueAnimator.ofFloat(0, total).setDuration(distance == 0 ? 150 : 300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            scrollBy(value - last[0]);
            last[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator calls onAnimationEnd after onAnimationCancel as well, so this flag is what
            // keeps a cancelled animation from reporting a selection.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) return;
                // Clears any leftover float error so the selected row is drawn exactly centred.
                offset = 0;
                invalidate();
                // The listener is only called from here, after a finished snap or fling, never
                // from the setters.
                if (listener != null && !items.isEmpty()) listener.onItemSelected(selected);
            }
        });
        animator.start();
    }
}
