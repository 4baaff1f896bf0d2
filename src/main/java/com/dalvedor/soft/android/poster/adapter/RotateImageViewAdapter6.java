/*
 * Sets up a single-slot poster from layout_jigsaw0, where nothing can be swapped.
 * needChangePosition always reports false, changePosition does nothing, and getChangedView returns
 * null. inflateView registers the one image view with index 0, together with its frame, in the
 * caller's lists.
 */
package com.dalvedor.soft.android.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.houseposter.posterview.BaseRotateAdapter;
import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;

import java.util.ArrayList;

public class RotateImageViewAdapter6 extends BaseRotateAdapter {

    @Override
    public boolean needChangePosition(RotateImageView rotateImageView, float rawX, float rawY) {
        return false;
    }

    @Override
    public void changePosition(RotateImageView rotateImageView) {

    }

    @Override
    public View inflateLayout(PosterView posterView) {

        // With posterView as root, the layout is attached and posterView is returned; this adapter
        // does not store the posterView reference.
        return LayoutInflater.from(posterView.getContext()).inflate(R.layout.layout_jigsaw0, posterView);
    }

    @Override
    public View getChangedView() {
        return null;
    }

    @Override
    public void inflateView(View inflatedView, ArrayList<RotateImageView> rotateArrayList, ArrayList<ViewGroup> parentViewList) {
        this.rotateArrayList = rotateArrayList;
        RotateImageView riv1 = (RotateImageView) inflatedView.findViewById(R.id.riv1);

        riv1.setIndex(0);

        // Looked up by rl_parent1 but cast to FrameLayout, so the view with that id must be a
        // FrameLayout or the cast throws.
        FrameLayout fl_parent1 = (FrameLayout) inflatedView.findViewById(R.id.rl_parent1);

        this.rotateArrayList.add(riv1);

        parentViewList.add(fl_parent1);

    }
}
