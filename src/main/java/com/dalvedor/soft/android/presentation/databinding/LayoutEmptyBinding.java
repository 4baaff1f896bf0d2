/*
 * Binds layout_empty, keeping its ConstraintLayout root, a logo ImageView and a tip TextView.
 * Callers inflate the layout or bind an existing view; bind finds both children in order and
 * returns the holder only when both are present. If either is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmptyLogo;

    @NonNull
    public final TextView tvEmptyTip;

    /**
     * Only bind creates instances, after both views are confirmed present.
     */
    private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyLogo,
            @NonNull TextView tvEmptyTip) {
        this.rootView = rootView;
        this.ivEmptyLogo = ivEmptyLogo;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and not attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, and the parent, if any, still supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path names the view that was absent; iv_empty_logo
        // is checked before tv_empty_tip.
        int id;
        missingId: {
            id = R.id.iv_empty_logo;
            ImageView ivEmptyLogo = rootView.findViewById(id);
            if (ivEmptyLogo == null) {
                break missingId;
            }

            id = R.id.tv_empty_tip;
            TextView tvEmptyTip = rootView.findViewById(id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the layout's root element to be one.
            return new LayoutEmptyBinding((ConstraintLayout) rootView, ivEmptyLogo, tvEmptyTip);
        }
        // Converts the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
