/*
 * Binds the activity_shortvideo_material layout: a ConstraintLayout root holding a FrameLayout
 * container and a TitleBar. inflate builds the view tree and passes it to bind. bind requires both
 * views, resolving flContainer first, and throws naming the first id it cannot find; otherwise the
 * private constructor stores them for callers to use through the public fields and getRoot.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityShortvideoMaterialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TitleBar titleBar;

    private ActivityShortvideoMaterialBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortvideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortvideoMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses parent only for layout params. If attachToParent is true, the root is
        // added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shortvideo_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortvideoMaterialBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // If flContainer is missing, titleBar is never looked up and the message names
        // flContainer's id. A break lands at the name lookup, skipping the return.
        missingId: {
            id = R.id.flContainer;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = com.dalvedor.dynamic.R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type fails with
            // ClassCastException.
            return new ActivityShortvideoMaterialBinding((ConstraintLayout) rootView,
                    flContainer, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
