/*
 * Lets the user drag one of three poster slots from layout_jigsaw7 onto another to trade their
 * images. inflateView numbers the image views 0 to 2 and records them and their frames in lists
 * passed in by the caller. needChangePosition searches the frames, other than the dragged view's,
 * for one containing the raw touch point and keeps its image view. changePosition swaps drawables
 * with that view and reports both indices to exchangedPoster. The frame list and target are shared
 * fields, so inflateView must run before any check, and a check must succeed before
 * changePosition.
 */
package com.dalvedor.soft.android.poster.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.houseposter.posterview.BaseRotateAdapter;
import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;

import java.util.ArrayList;

public class RotateImageViewAdapter7 extends BaseRotateAdapter {


    /**
     * Assigned once filled by inflateView; needChangePosition walks it and expects child 0 of each
     * frame to be a RotateImageView.
     */
    private ArrayList<ViewGroup>  parentViewList;
    /**
     * Holds the target from the last check that found one; it is not cleared when a later check
     * returns false.
     */
    private RotateImageView rotateImageView;

    @Override
    public boolean needChangePosition(RotateImageView rotateImageView, float rawX, float rawY) {
        RotateImageView temp = null;
        for (ViewGroup parentView : parentViewList) {

            // Hides the second child of every frame that has one, on each call, regardless of
            // where the point lies.
            if (parentView.getChildAt(1) != null) {
                parentView.getChildAt(1).setVisibility(View.GONE);
            }

            Rect rect = getViewRect(parentView);

            // Only frames other than the dragged view's parent qualify; without a break, the last
            // qualifying frame in list order is kept.
            if (parentView != rotateImageView.getParent() && rect.contains((int) rawX, (int) rawY)) {
                temp = (RotateImageView) parentView.getChildAt(0);

            }
        }
        if (temp != null) {
            this.rotateImageView = temp;
            return true;
        }

        return false;
    }

    @Override
    public void changePosition(RotateImageView rotateImageView) {
        recoverEffect(rotateImageView);

        // The target's drawable is stored first, since the next step replaces it.
        Drawable rotateDrawable = this.rotateImageView.getDrawable();

        this.rotateImageView.setImageDrawable(rotateImageView.getDrawable());

        rotateImageView.setImageDrawable(rotateDrawable);

        // Dragged index first, target second, so dragging slot 0 onto slot 1 calls
        // exchangedPoster(0, 1).
        exchangedPoster(rotateImageView.getIndex(), this.rotateImageView.getIndex());
    }

    @Override
    public View inflateLayout(PosterView posterView) {
        this.posterView = posterView;

        // inflate with a root attaches layout_jigsaw7 to posterView and returns posterView itself.
        return LayoutInflater.from(posterView.getContext()).inflate(R.layout.layout_jigsaw7, posterView);
    }

    @Override
    public View getChangedView() {
        return this.rotateImageView;
    }

    @Override
    public void inflateView(View inflatedView, ArrayList<RotateImageView> rotateArrayList, ArrayList<ViewGroup> parentViewList) {

        this.rotateArrayList = rotateArrayList;
        RotateImageView riv1 = (RotateImageView) inflatedView.findViewById(R.id.riv1);
        RotateImageView riv2 = (RotateImageView) inflatedView.findViewById(R.id.riv2);
        RotateImageView riv3 = (RotateImageView) inflatedView.findViewById(R.id.riv3);

        // Index values follow the append order below, matching list positions when the list starts
        // empty.
        riv1.setIndex(0);
        riv2.setIndex(1);
        riv3.setIndex(2);

        FrameLayout fl_parent1 = (FrameLayout) inflatedView.findViewById(R.id.fl_parent1);
        FrameLayout fl_parent2 = (FrameLayout) inflatedView.findViewById(R.id.fl_parent2);
        FrameLayout fl_parent3 = (FrameLayout) inflatedView.findViewById(R.id.fl_parent3);

        this.rotateArrayList.add(riv1);
        this.rotateArrayList.add(riv2);
        this.rotateArrayList.add(riv3);

        // Appended to the caller's list rather than replacing it, so each call adds three frames;
        // the field then refers to that list.
        parentViewList.add(fl_parent1);
        parentViewList.add(fl_parent2);
        parentViewList.add(fl_parent3);

        this.parentViewList = parentViewList;



    }
}
