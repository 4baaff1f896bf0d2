/*
 * Binds the module_mine_item_feedback_picture layout, a ConstraintLayout root holding a picture
 * ImageView and a delete ImageView. Both inflate overloads route through bind, so a binding exists
 * only when both images were found. getRoot returns the root that bind received.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 意见反馈图片展示
 */
public final class ModuleMineItemFeedbackPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvDelete;

    @NonNull
    public final ImageView mIvPicture;

    private ModuleMineItemFeedbackPictureBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView mIvDelete, @NonNull ImageView mIvPicture) {
        this.rootView = rootView;
        this.mIvDelete = mIvDelete;
        this.mIvPicture = mIvPicture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemFeedbackPictureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemFeedbackPictureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate itself; the parent only provides layout
        // parameters, and addView attaches the root afterwards if requested.
        View root = inflater.inflate(R.layout.module_mine_item_feedback_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemFeedbackPictureBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        missingId:
        {
            // mIvDelete is checked before mIvPicture, so a layout lacking both reports only
            // R.id.mIvDelete.
            id = R.id.mIvDelete;
            ImageView mIvDelete = rootView.findViewById(id);
            if (mIvDelete == null) {
                break missingId;
            }

            id = R.id.mIvPicture;
            ImageView mIvPicture = rootView.findViewById(id);
            if (mIvPicture == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root must be a ConstraintLayout or the
            // cast throws.
            return new ModuleMineItemFeedbackPictureBinding((ConstraintLayout) rootView, mIvDelete,
                    mIvPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
