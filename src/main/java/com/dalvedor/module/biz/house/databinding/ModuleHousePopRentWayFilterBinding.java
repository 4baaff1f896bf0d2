/*
 * Holds typed references to the views of the module_house_pop_rent_way_filter layout: a
 * LinearLayout root with two RecyclerView lists, two TextView items and a plain View. The inflate
 * overloads build the tree and pass its root to bind, the only caller of the private constructor,
 * which finds each child by id. If any of the five ids is absent from the tree, bind throws a
 * NullPointerException naming the first one missing, so every field of a returned binding is set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHousePopRentWayFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRvFilterWholeRent;

    @NonNull
    public final RecyclerView mRvFilterWohngemeinschaft;

    @NonNull
    public final TextView mTvClearCondition;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final View mViewEmpty;

    private ModuleHousePopRentWayFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRvFilterWholeRent,
            @NonNull RecyclerView mRvFilterWohngemeinschaft,
            @NonNull TextView mTvClearCondition, @NonNull TextView mTvConfirm,
            @NonNull View mViewEmpty) {
        this.rootView = rootView;
        this.mRvFilterWholeRent = mRvFilterWholeRent;
        this.mRvFilterWohngemeinschaft = mRvFilterWohngemeinschaft;
        this.mTvClearCondition = mTvClearCondition;
        this.mTvConfirm = mTvConfirm;
        this.mViewEmpty = mViewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHousePopRentWayFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHousePopRentWayFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, so that
        // bind gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.module_house_pop_rent_way_filter, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHousePopRentWayFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // findViewById searches the root and its descendants. The five lookups run in field order,
        // so if mTvConfirm and mViewEmpty are both absent the message names mTvConfirm.
        missingId: {
            int id1 = R.id.mRvFilterWholeRent;
            RecyclerView mRvFilterWholeRent = rootView.findViewById(id1);
            if (mRvFilterWholeRent == null) {
                id = id1;
                break missingId;
            }

            int id2 = R.id.mRvFilterWohngemeinschaft;
            RecyclerView mRvFilterWohngemeinschaft = rootView.findViewById(id2);
            if (mRvFilterWohngemeinschaft == null) {
                id = id2;
                break missingId;
            }

            int id3 = R.id.mTvClearCondition;
            TextView mTvClearCondition = rootView.findViewById(id3);
            if (mTvClearCondition == null) {
                id = id3;
                break missingId;
            }

            int id4 = R.id.mTvConfirm;
            TextView mTvConfirm = rootView.findViewById(id4);
            if (mTvConfirm == null) {
                id = id4;
                break missingId;
            }

            int id5 = R.id.mViewEmpty;
            View mViewEmpty = rootView.findViewById(id5);
            if (mViewEmpty == null) {
                id = id5;
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all children
            // were found.
            return new ModuleHousePopRentWayFilterBinding((LinearLayout) rootView,
                    mRvFilterWholeRent, mRvFilterWohngemeinschaft, mTvClearCondition, mTvConfirm,
                    mViewEmpty);
        }
        // Converts the id to its resource name so the message shows a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
