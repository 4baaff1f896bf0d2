/*
 * Handles a two-slot poster from layout_jigsaw8 whose images can be swapped by dragging.
 * inflateLayout puts the layout into the poster. inflateView indexes the two image views 0 and 1
 * and adds them and their frames to the caller's lists. needChangePosition checks whether the raw
 * touch point falls in the frame not holding the dragged view, and changePosition then trades the
 * two drawables and reports the indices. inflateView must precede needChangePosition, which in
 * turn must return true before changePosition uses the stored target.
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

/**
 * Description:     海报逻辑函数
 */
public class RotateImageViewAdapter8 extends BaseRotateAdapter {


    /**
     * Two frames set by inflateView; child 0 of each is cast to RotateImageView during hit
     * testing.
     */
    private ArrayList<ViewGroup>  parentViewList;
    /**
     * Target from the last successful check; a failed check leaves it as it was.
     */
    private RotateImageView rotateImageView;

    @Override
    public boolean needChangePosition(RotateImageView rotateImageView, float rawX, float rawY) {
        RotateImageView temp = null;
        for (ViewGroup parentView : parentViewList) {

            // Each frame's second child, when present, is hidden on every check.
            if (parentView.getChildAt(1) != null) {
                parentView.getChildAt(1).setVisibility(View.GONE);
            }

            Rect rect = getViewRect(parentView);

            // With two frames, skipping the dragged view's own parent leaves the other frame as
            // the only possible match.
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

        // Kept aside before being overwritten, so the images swap rather than duplicate.
        Drawable rotateDrawable = this.rotateImageView.getDrawable();

        this.rotateImageView.setImageDrawable(rotateImageView.getDrawable());

        rotateImageView.setImageDrawable(rotateDrawable);

        // Dragging slot 1 onto slot 0 calls exchangedPoster(1, 0): the dragged index always comes
        // first.
        exchangedPoster(rotateImageView.getIndex(), this.rotateImageView.getIndex());
    }

    @Override
    public View inflateLayout(PosterView posterView) {
        this.posterView = posterView;

        // The layout is attached to posterView as root, and posterView is what inflate returns.
        return LayoutInflater.from(posterView.getContext()).inflate(R.layout.layout_jigsaw8, posterView);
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


        // Indices 0 and 1 follow the append order, matching list positions when rotateArrayList
        // starts empty.
        riv1.setIndex(0);
        riv2.setIndex(1);


        FrameLayout fl_parent1 = (FrameLayout) inflatedView.findViewById(R.id.fl_parent1);
        FrameLayout fl_parent2 = (FrameLayout) inflatedView.findViewById(R.id.fl_parent2);

        this.rotateArrayList.add(riv1);
        this.rotateArrayList.add(riv2);

        // The caller's list is appended to, not cleared, so each call adds two frames before the
        // field takes that list.
        parentViewList.add(fl_parent1);
        parentViewList.add(fl_parent2);

        this.parentViewList = parentViewList;



    }
}
