/*
 * Holds typed references to the views of the module_house_pop_rent_amount_filter layout: a
 * LinearLayout root containing an inner LinearLayout, two EditText fields, two RecyclerView lists,
 * two ShapeTextView items and a plain View. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each child by id and passes them all to the private constructor,
 * its only caller. If any id is absent it throws a NullPointerException naming the first one
 * missing, so a returned binding never holds a null view.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ModuleHousePopRentAmountFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the id layout_1; the field name drops the underscore.
     */
    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final EditText mEtMaxRent;

    @NonNull
    public final EditText mEtMinRent;

    @NonNull
    public final RecyclerView mRvFilterRentPriceChange;

    @NonNull
    public final RecyclerView mRvFilterRentPriceRange;

    @NonNull
    public final ShapeTextView mTvClearCondition;

    @NonNull
    public final ShapeTextView mTvConfirm;

    @NonNull
    public final View mViewEmpty;

    /**
     * Stores the views bind has already found and checked, with no lookup or null check of its
     * own.
     */
    private ModuleHousePopRentAmountFilterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout1, @NonNull EditText mEtMaxRent,
            @NonNull EditText mEtMinRent, @NonNull RecyclerView mRvFilterRentPriceChange,
            @NonNull RecyclerView mRvFilterRentPriceRange,
            @NonNull ShapeTextView mTvClearCondition, @NonNull ShapeTextView mTvConfirm,
            @NonNull View mViewEmpty) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.mEtMaxRent = mEtMaxRent;
        this.mEtMinRent = mEtMinRent;
        this.mRvFilterRentPriceChange = mRvFilterRentPriceChange;
        this.mRvFilterRentPriceRange = mRvFilterRentPriceRange;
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
    public static ModuleHousePopRentAmountFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes are not turned into layout
        // params, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHousePopRentAmountFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. The parent is still passed so the root's
        // layout params are made for it, and inflate then returns the inflated view instead of the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.module_house_pop_rent_amount_filter, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHousePopRentAmountFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order, and the return at the end is reached only when all eight
        // views are found. If mEtMinRent and mViewEmpty are both absent, the message names
        // mEtMinRent.
        missingId: {
            int id1 = R.id.layout_1;
            LinearLayout layout1 = rootView.findViewById(id1);
            if (layout1 == null) {
                id = id1;
                break missingId;
            }

            int id2 = R.id.mEtMaxRent;
            EditText mEtMaxRent = rootView.findViewById(id2);
            if (mEtMaxRent == null) {
                id = id2;
                break missingId;
            }

            int id3 = R.id.mEtMinRent;
            EditText mEtMinRent = rootView.findViewById(id3);
            if (mEtMinRent == null) {
                id = id3;
                break missingId;
            }

            int id4 = R.id.mRvFilterRentPriceChange;
            RecyclerView mRvFilterRentPriceChange = rootView.findViewById(id4);
            if (mRvFilterRentPriceChange == null) {
                id = id4;
                break missingId;
            }

            int id5 = R.id.mRvFilterRentPriceRange;
            RecyclerView mRvFilterRentPriceRange = rootView.findViewById(id5);
            if (mRvFilterRentPriceRange == null) {
                id = id5;
                break missingId;
            }

            int id6 = R.id.mTvClearCondition;
            ShapeTextView mTvClearCondition = rootView.findViewById(id6);
            if (mTvClearCondition == null) {
                id = id6;
                break missingId;
            }

            int id7 = R.id.mTvConfirm;
            ShapeTextView mTvConfirm = rootView.findViewById(id7);
            if (mTvConfirm == null) {
                id = id7;
                break missingId;
            }

            int id8 = R.id.mViewEmpty;
            View mViewEmpty = rootView.findViewById(id8);
            if (mViewEmpty == null) {
                id = id8;
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after every child lookup has succeeded.
            return new ModuleHousePopRentAmountFilterBinding((LinearLayout) rootView, layout1,
                    mEtMaxRent, mEtMinRent, mRvFilterRentPriceChange, mRvFilterRentPriceRange,
                    mTvClearCondition, mTvConfirm, mViewEmpty);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
