/*
 * Binds a layout with a RelativeLayout root to one ImageView and one TextView found by id, kept in
 * final fields. The inflate overloads create the root and pass it to bind. bind looks both up in
 * order and throws naming the first missing id.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageOaEmptyCommonLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivOaEmptyTip;
    @NonNull
    public final TextView tvOaEmptyTip;

    private ModuleMessageOaEmptyCommonLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivOaEmptyTip, @NonNull TextView tvOaEmptyTip) {
        this.rootView = rootView;
        this.ivOaEmptyTip = ivOaEmptyTip;
        this.tvOaEmptyTip = tvOaEmptyTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageOaEmptyCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageOaEmptyCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout attributes; attaching is done separately, so bind is
        // given the inflated root itself.
        View root = inflater.inflate(R.layout.module_message_oa_empty_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageOaEmptyCommonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Sets id before each lookup, so a break carries the missing view's id; if iv_oa_empty_tip
        // is absent, tv_oa_empty_tip is never searched.
        missingId: {
            id = R.id.iv_oa_empty_tip;
            ImageView ivOaEmptyTip = rootView.findViewById(id);
            if (ivOaEmptyTip == null) {
                break missingId;
            }

            id = R.id.tv_oa_empty_tip;
            TextView tvOaEmptyTip = rootView.findViewById(id);
            if (tvOaEmptyTip == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; the root must be a RelativeLayout or the cast
            // throws ClassCastException.
            return new ModuleMessageOaEmptyCommonLayoutBinding((RelativeLayout) rootView,
                    ivOaEmptyTip, tvOaEmptyTip);
        }
        // Resource name of the failed id, used for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
