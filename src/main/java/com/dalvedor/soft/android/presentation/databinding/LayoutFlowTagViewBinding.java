/*
 * Binds layout_flow_tag_view, a FrameLayout root with a delete ImageView and a text TextView.
 * inflate creates the view and hands its root to bind, attaching it to a parent first if asked.
 * bind finds both children in order and builds the holder only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutFlowTagViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFlowTagDelete;

    @NonNull
    public final TextView tvFlowTagText;

    /**
     * Private; bind supplies both views only after checking them for null.
     */
    private LayoutFlowTagViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivFlowTagDelete, @NonNull TextView tvFlowTagText) {
        this.rootView = rootView;
        this.ivFlowTagDelete = ivFlowTagDelete;
        this.tvFlowTagText = tvFlowTagText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlowTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlowTagViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams while false keeps the returned view as the root that
        // bind needs.
        View root = inflater.inflate(R.layout.layout_flow_tag_view, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFlowTagViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. If iv_flow_tag_delete is missing, tv_flow_tag_text is
        // never checked and the message names the delete icon.
        int id;
        missingId: {
            id = R.id.iv_flow_tag_delete;
            ImageView ivFlowTagDelete = rootView.findViewById(id);
            if (ivFlowTagDelete == null) {
                break missingId;
            }

            id = R.id.tv_flow_tag_text;
            TextView tvFlowTagText = rootView.findViewById(id);
            if (tvFlowTagText == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new LayoutFlowTagViewBinding((FrameLayout) rootView, ivFlowTagDelete,
                    tvFlowTagText);
        }
        // Resolves the missing id to its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
