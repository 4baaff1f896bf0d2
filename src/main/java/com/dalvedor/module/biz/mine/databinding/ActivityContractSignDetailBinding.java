/*
 * Binds the contract signing detail layout: a ConstraintLayout root holding an included
 * empty-state layout, two images, a description row, an operation row, a title bar, a text, a
 * plain view and a WebView. Instances come only from bind, reached directly or through the inflate
 * methods. Bind looks up each child in order and wraps the included empty-state view in its own
 * binding before continuing. Any absent child ends the process with an exception naming its id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.databinding.EmptyCommonLayoutBinding;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;

/**
 * 合同签署详情
 */
public final class ActivityContractSignDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not a raw view: the included layout's root is found here and its own
     * children are reached through this object.
     */
    @NonNull
    public final EmptyCommonLayoutBinding emptyLayout;

    @NonNull
    public final ImageView ivDesc;

    /**
     * Only located here; click handling is attached by whoever uses the binding.
     */
    @NonNull
    public final ImageView ivMoreOperate;

    @NonNull
    public final ShapeLinearLayout llDesc;

    @NonNull
    public final LinearLayout llOperate;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDesc;

    /**
     * Typed as plain View, so the layout may use any widget under this id; bind checks only that
     * it exists.
     */
    @NonNull
    public final View view;

    @NonNull
    public final WebView webView;

    private ActivityContractSignDetailBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull EmptyCommonLayoutBinding emptyLayout, @NonNull ImageView ivDesc,
                                              @NonNull ImageView ivMoreOperate, @NonNull ShapeLinearLayout llDesc,
                                              @NonNull LinearLayout llOperate, @NonNull TitleBar titleBar,
                                              @NonNull TextView tvDesc, @NonNull View view,
                                              @NonNull WebView webView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.ivDesc = ivDesc;
        this.ivMoreOperate = ivMoreOperate;
        this.llDesc = llDesc;
        this.llOperate = llOperate;
        this.titleBar = titleBar;
        this.tvDesc = tvDesc;
        this.view = view;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractSignDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.activity_contract_sign_detail, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContractSignDetailBinding bind(@NonNull View rootView) {
        int id;
        // The block is left at the first null lookup, so the later views are neither searched nor
        // bound.
        missingId: {
            id = R.id.emptyLayout;
            // The included layout is found by the id given on its include tag, which becomes the
            // id of the included root.
            View emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so the included layout is checked
            // before ivDesc and the views after it.
            EmptyCommonLayoutBinding binding_emptyLayout = EmptyCommonLayoutBinding.bind(emptyLayout);

            id = R.id.ivDesc;
            ImageView ivDesc = rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.ivMoreOperate;
            ImageView ivMoreOperate = rootView.findViewById(id);
            if (ivMoreOperate == null) {
                break missingId;
            }

            id = R.id.llDesc;
            // Found under the custom ShapeLinearLayout type, so the layout must declare that class
            // for the assignment to succeed.
            ShapeLinearLayout llDesc = rootView.findViewById(id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.llOperate;
            LinearLayout llOperate = rootView.findViewById(id);
            if (llOperate == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout is the last check; a layout with another root type
            // fails here after all lookups have passed.
            return new ActivityContractSignDetailBinding((ConstraintLayout) rootView,
                    binding_emptyLayout, ivDesc, ivMoreOperate, llDesc, llOperate, titleBar, tvDesc,
                    view, webView);
        }
        // id still holds the value set just before the failed lookup, which gives the name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
