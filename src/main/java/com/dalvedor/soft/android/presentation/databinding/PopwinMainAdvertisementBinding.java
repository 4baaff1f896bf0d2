/*
 * Inflates the popwin_main_advertisement layout, or wraps an inflated copy, and keeps its
 * ConstraintLayout root, a CornerImageView and an ImageView. Both inflate overloads end in bind.
 * bind finds the two children by id in order and builds the binding only if both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.CornerImageView;
import com.dalvedor.soft.android.presentation.R;

public final class PopwinMainAdvertisementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView ivPopAds;

    @NonNull
    public final ImageView ivPopAdsClose;

    private PopwinMainAdvertisementBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView ivPopAds,
            @NonNull ImageView ivPopAdsClose) {
        this.rootView = rootView;
        this.ivPopAds = ivPopAds;
        this.ivPopAdsClose = ivPopAdsClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwinMainAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container-derived layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinMainAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params, because attachToRoot is false. The next
        // step attaches on request, so the layout root is returned in both cases.
        View root = inflater.inflate(R.layout.popwin_main_advertisement, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinMainAdvertisementBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the constructor and leaves id at the failed lookup for
        // the message below.
        missingId: {
            id = R.id.iv_pop_ads;
            // findViewById's result is cast to CornerImageView on assignment, so the view with
            // this id must be that class or a subclass. Another widget type throws
            // ClassCastException here rather than the missing-view exception.
            CornerImageView ivPopAds = rootView.findViewById(id);
            if (ivPopAds == null) {
                break missingId;
            }

            id = R.id.iv_pop_ads_close;
            ImageView ivPopAdsClose = rootView.findViewById(id);
            if (ivPopAdsClose == null) {
                break missingId;
            }

            // Runs only when both lookups succeed, and requires the root element to be a
            // ConstraintLayout.
            return new PopwinMainAdvertisementBinding((ConstraintLayout) rootView, ivPopAds, ivPopAdsClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
