/*
 * Hosts one jigsaw poster. setAdapter clears the old layout, has the adapter inflate its layout
 * and register the pictures and their frames, then attaches a drag gesture to each picture. A long
 * press starts a drag, and finger moves shift the picture by translation only. On release the
 * adapter checks whether the drop point hits another picture. If it does, the adapter swaps the
 * two and reports the slots back through onExchanged to the listener; otherwise the picture goes
 * back to its frame.
 */
package com.dalvedor.soft.android.poster.houseposter.posterview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * 拼图海报：按适配器加载一种拼图布局，长按一张图片后可拖到另一格，与那一格的图片交换。
 */
public class PosterView extends FrameLayout {

    public interface OnExchangeListener {
        void onExchange(int from, int to);
    }

    private BaseRotateAdapter adapter;
    private final ArrayList<RotateImageView> rotateArrayList = new ArrayList<>();
    private final ArrayList<ViewGroup> parentViewList = new ArrayList<>();
    private OnExchangeListener onExchangeListener;

    public PosterView(Context context) {
        super(context);
    }

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the current jigsaw with the adapter's layout.
     */
    public void setAdapter(BaseRotateAdapter adapter) {
        this.adapter = adapter;
        // Clearing first means both lists hold only the new layout's views; otherwise they would
        // still contain the previous layout's pictures alongside the new slots.
        removeAllViews();
        rotateArrayList.clear();
        parentViewList.clear();
        // Set before inflating so that the adapter can report swaps through exchangedPoster.
        adapter.posterView = this;
        View inflatedView = adapter.inflateLayout(this);
        adapter.inflateView(inflatedView, rotateArrayList, parentViewList);
        for (RotateImageView rotateImageView : rotateArrayList) {
            initDrag(rotateImageView);
        }
    }

    public BaseRotateAdapter getAdapter() {
        return adapter;
    }

    /**
     * The pictures of the jigsaw in slot order.
     */
    public ArrayList<RotateImageView> getRotateImageViews() {
        return rotateArrayList;
    }

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    /**
     * Package-private and called from the adapter's exchangedPoster after a swap; with no listener
     * set, the swap goes unreported.
     */
    void onExchanged(int from, int to) {
        if (onExchangeListener != null) {
            onExchangeListener.onExchange(from, to);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initDrag(RotateImageView rotateImageView) {
        // One-element arrays give the two lambdas shared, mutable state for each picture: the raw
        // down point and whether a drag is active.
        final float[] down = new float[2];
        final boolean[] dragging = new boolean[1];
        rotateImageView.setOnLongClickListener(v -> {
            dragging[0] = true;
            v.setAlpha(0.7f);
            // Lifts the frame above its neighbours so the picture stays visible while dragged.
            ViewParent parent = v.getParent();
            if (parent instanceof View) {
                ((View) parent).bringToFront();
            }
            // Asks the poster view's parents not to intercept the following moves, so a scrolling
            // container does not take over the drag.
            requestDisallowInterceptTouchEvent(true);
            return true;
        });
        rotateImageView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getRawX();
                    down[1] = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging[0]) {
                        // The offset equals finger travel since ACTION_DOWN. For example, down at
                        // (100, 200) and now at (130, 180) gives translation (30, -20).
                        v.setTranslationX(event.getRawX() - down[0]);
                        v.setTranslationY(event.getRawY() - down[1]);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging[0]) {
                        dragging[0] = false;
                        RotateImageView self = (RotateImageView) v;
                        // A cancelled gesture always snaps back. Only a real release asks the
                        // adapter for a target, and changePosition relies on that same call having
                        // found it.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP
                                && adapter.needChangePosition(self, event.getRawX(), event.getRawY())) {
                            adapter.changePosition(self);
                        } else {
                            adapter.recoverEffect(self);
                        }
                        return true;
                    }
                    break;
            }
            // Returning false outside a drag lets the picture's own touch handling run, and that
            // handling is what detects the long press.
            return false;
        });
    }
}
