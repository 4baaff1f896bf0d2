/*
 * Holds typed references for the module_house_pop_sort_filter layout: a LinearLayout root with one
 * RecyclerView and one plain View. inflate builds the tree and hands its root to bind. bind looks
 * up both children by id and throws a NullPointerException naming the first absent one, so a
 * returned binding has no null field.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHousePopSortFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRvFilterSort;

    @NonNull
    public final View mViewEmpty;

    private ModuleHousePopSortFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRvFilterSort, @NonNull View mViewEmpty) {
        this.rootView = rootView;
        this.mRvFilterSort = mRvFilterSort;
        this.mViewEmpty = mViewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHousePopSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHousePopSortFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching with addView afterwards keeps the
        // inflated root, not the parent, as the value handed to bind.
        View root = inflater.inflate(R.layout.module_house_pop_sort_filter, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHousePopSortFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // mRvFilterSort is checked first, so if both ids are absent the message names
        // mRvFilterSort.
        missingId: {
            int id1 = R.id.mRvFilterSort;
            RecyclerView mRvFilterSort = rootView.findViewById(id1);
            if (mRvFilterSort == null) {
                id = id1;
                break missingId;
            }

            int id2 = R.id.mViewEmpty;
            View mViewEmpty = rootView.findViewById(id2);
            if (mViewEmpty == null) {
                id = id2;
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new ModuleHousePopSortFilterBinding((LinearLayout) rootView, mRvFilterSort,
                    mViewEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
