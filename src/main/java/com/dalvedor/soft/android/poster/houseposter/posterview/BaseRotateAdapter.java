package com.dalvedor.soft.android.poster.houseposter.posterview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 拼图海报的布局适配器：每种拼图一个子类，负责加载布局、登记图片格子，以及拖动时判断落点和交换图片。
 */
public abstract class BaseRotateAdapter {

    /**
     * The pictures of the jigsaw in slot order, filled by inflateView.
     */
    protected ArrayList<RotateImageView> rotateArrayList;
    protected PosterView posterView;

    /**
     * Inflates the jigsaw layout into posterView.
     */
    public abstract View inflateLayout(PosterView posterView);

    /**
     * Finds the pictures and their frames in the inflated layout and adds them, in slot order.
     */
    public abstract void inflateView(View inflatedView, ArrayList<RotateImageView> rotateArrayList, ArrayList<ViewGroup> parentViewList);

    /**
     * Whether a picture dropped at the screen point (rawX, rawY) lands on another picture.
     */
    public abstract boolean needChangePosition(RotateImageView rotateImageView, float rawX, float rawY);

    /**
     * Swaps the dragged picture with the one found by the last successful needChangePosition.
     */
    public abstract void changePosition(RotateImageView rotateImageView);

    /**
     * The picture found by the last successful needChangePosition.
     */
    public abstract View getChangedView();

    /**
     * The view's bounds in screen coordinates, to compare with raw touch points.
     */
    protected Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Puts a dragged picture back in its frame and ends the drag look.
     */
    protected void recoverEffect(RotateImageView rotateImageView) {
        rotateImageView.setTranslationX(0);
        rotateImageView.setTranslationY(0);
        rotateImageView.setAlpha(1f);
        if (rotateImageView.getParent() instanceof View) {
            ((View) rotateImageView.getParent()).bringToFront();
        }
    }

    /**
     * Tells the poster view that the pictures of slots from and to were swapped.
     */
    protected void exchangedPoster(int from, int to) {
        if (posterView != null) {
            posterView.onExchanged(from, to);
        }
    }
}
