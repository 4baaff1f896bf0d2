/*
 * Rotate adapter for a one-picture layout. It inflates layout_jigsaw0 into the poster view and
 * registers the single picture and its parent frame. With one picture there is no partner, so no
 * drop asks for an exchange and no changed view is reported.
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

public class RotateImageViewAdapter0 extends BaseRotateAdapter {

    @Override
    public View inflateLayout(PosterView rootView) {

        // Given a non-null parent, inflate attaches the layout and returns rootView itself.
        return LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_jigsaw0, rootView);
    }


    @Override
    public void inflateView(View view, ArrayList<RotateImageView> rotateArrayList, ArrayList<ViewGroup> parentViewList) {

        // Stores the list on the base class field. The picture gets index 0 and is appended
        // alongside its frame, so the two lists line up by position.
        this.rotateArrayList = rotateArrayList;
        int index = 0;
        RotateImageView rotateImageView1 = view.findViewById(R.id.riv1);
        rotateImageView1.setIndex(index++);
        FrameLayout rlParent1 = view.findViewById(R.id.rl_parent1);

        this.rotateArrayList.add(rotateImageView1);
        parentViewList.add(rlParent1);
    }

    @Override
    public boolean needChangePosition(RotateImageView rotateSelf, float x, float y) {
        return false;
    }

    @Override
    public void changePosition(RotateImageView rotateImageView) {

    }

    @Override
    public View getChangedView() {
        return null;
    }


}
