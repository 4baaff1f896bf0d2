/*
 * Inflates the popwin_update layout, or wraps an inflated copy, and holds its RelativeLayout root
 * with six children: a Button, an ImageButton, two ImageViews, a LinearLayout and a TextView. Both
 * inflate overloads end in bind. bind resolves the children by id in the order the fields are
 * declared and stops at the first missing one, throwing a NullPointerException that names its id.
 * All references are final, so a binding stays tied to the tree it was created from.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopwinUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final TextView tvUpdateInfo;

    /**
     * ivBottom and ivTop share the type ImageView, so swapping them here or in bind's call would
     * compile yet bind each field to the other's view. The order must match.
     */
    private PopwinUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
            @NonNull ImageButton ibClose, @NonNull ImageView ivBottom, @NonNull ImageView ivTop,
            @NonNull LinearLayout llMiddle, @NonNull TextView tvUpdateInfo) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.ibClose = ibClose;
        this.ivBottom = ivBottom;
        this.ivTop = ivTop;
        this.llMiddle = llMiddle;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout handed to bind.
        return rootView;
    }

    @NonNull
    public static PopwinUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so this returns the layout root rather than the parent.
        // Attaching happens in the next step only if requested.
        View root = inflater.inflate(R.layout.popwin_update, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinUpdateBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Any failed lookup below breaks out of this block with id still set to that view's id.
        // The code after the block uses it for the message.
        missingId: {
            id = R.id.btn_update;
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ib_close;
            ImageButton ibClose = rootView.findViewById(id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = rootView.findViewById(id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = rootView.findViewById(id);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.tv_update_info;
            TextView tvUpdateInfo = rootView.findViewById(id);
            if (tvUpdateInfo == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast requires the root element to be
            // a RelativeLayout.
            return new PopwinUpdateBinding((RelativeLayout) rootView, btnUpdate, ibClose, ivBottom, ivTop, llMiddle,
                    tvUpdateInfo);
        }
        // getResourceName turns the failing numeric id into its package:type/name form. For
        // example, if tv_update_info is absent after the first five succeed, that entry is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
