/*
 * Binds the module_house_fragment_tip_dialog layout: an image view, two text views and one
 * generically typed view under a ConstraintLayout root. The inflate overloads inflate the layout
 * and hand its root to bind, which can also wrap an existing view. bind looks up the four children
 * in a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseFragmentTipDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvCancel;
    @NonNull
    public final TextView mTvDescription;
    @NonNull
    public final TextView mTvDetail;
    /**
     * Typed as plain View, so the layout may place any widget class under the id view without
     * breaking the cast in bind.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances only come from bind with every field already resolved.
     */
    private ModuleHouseFragmentTipDialogBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView mIvCancel, @NonNull TextView mTvDescription,
                                                @NonNull TextView mTvDetail, @NonNull View view) {
        this.rootView = rootView;
        this.mIvCancel = mIvCancel;
        this.mTvDescription = mTvDescription;
        this.mTvDetail = mTvDetail;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseFragmentTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches on its own; addView does so when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static ModuleHouseFragmentTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_fragment_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which id is reported when several are missing. For example,
     * with mTvDetail and view both absent, the message names mTvDetail.
     */
    @NonNull
    public static ModuleHouseFragmentTipDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mIvCancel;
            ImageView mIvCancel = rootView.findViewById(id);
            if (mIvCancel == null) {
                break missingId;
            }

            id = R.id.mTvDescription;
            TextView mTvDescription = rootView.findViewById(id);
            if (mTvDescription == null) {
                break missingId;
            }

            id = R.id.mTvDetail;
            TextView mTvDetail = rootView.findViewById(id);
            if (mTvDetail == null) {
                break missingId;
            }

            // Any View found under this id is accepted, so this lookup can fail only by returning
            // null, not by a ClassCastException.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed, so a root
            // of another type throws ClassCastException here.
            return new ModuleHouseFragmentTipDialogBinding((ConstraintLayout) rootView, mIvCancel,
                    mTvDescription, mTvDetail, view);
        }
        // Converts the stored id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
