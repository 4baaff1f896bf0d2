/*
 * Binds the module_mine_item_feedback_label layout, a LinearLayout root with a single TextView
 * named mTvType. inflate builds the tree, and bind confirms that TextView exists before wrapping
 * both views in an immutable binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 意见反馈选项item
 */
public final class ModuleMineItemFeedbackLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTvType;

    private ModuleMineItemFeedbackLabelBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView mTvType) {
        this.rootView = rootView;
        this.mTvType = mTvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root's layout_ attributes; pass a container
        // through the other overload when they should apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_mine_item_feedback_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemFeedbackLabelBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        missingId:
        {
            id = R.id.mTvType;
            TextView mTvType = rootView.findViewById(id);
            if (mTvType == null) {
                break missingId;
            }

            // The LinearLayout cast assumes the layout's root type; a different root throws
            // ClassCastException.
            return new ModuleMineItemFeedbackLabelBinding((LinearLayout) rootView, mTvType);
        }
        // Reached only after the break above, so id is R.id.mTvType and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
