/*
 * Binds the module_mine_item_function_manager layout, whose ConstraintLayout root doubles as
 * clMineContainer and holds a guideline, two ImageViews and two TextViews. Both inflate overloads
 * end in bind, which takes the container straight from the root. It then resolves the other five
 * views in order and builds the binding only when every lookup succeeds.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 功能管理
 */
public final class ModuleMineItemFunctionManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root, set from it by cast in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout clMineContainer;

    /**
     * A Guideline is a view in the tree, so bind requires it like any other child, and a layout
     * without R.id.guideLine fails to bind.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView ivFunctionImage;

    @NonNull
    public final ImageView ivFunctionImageNew;

    @NonNull
    public final TextView mTvRedPoint;

    @NonNull
    public final TextView tvFunctionImage;

    private ModuleMineItemFunctionManagerBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout clMineContainer, @NonNull Guideline guideLine,
                                                 @NonNull ImageView ivFunctionImage, @NonNull ImageView ivFunctionImageNew,
                                                 @NonNull TextView mTvRedPoint, @NonNull TextView tvFunctionImage) {
        this.rootView = rootView;
        this.clMineContainer = clMineContainer;
        this.guideLine = guideLine;
        this.ivFunctionImage = ivFunctionImage;
        this.ivFunctionImageNew = ivFunctionImageNew;
        this.mTvRedPoint = mTvRedPoint;
        this.tvFunctionImage = tvFunctionImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemFunctionManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unused by LayoutInflater; pass the
        // real container to the other overload if sizing depends on it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemFunctionManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, so bind
        // receives the layout's own root; addView attaches it when asked.
        View root = inflater.inflate(R.layout.module_mine_item_function_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemFunctionManagerBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        missingId:
        {
            // Needs no lookup and cannot fail, which is why id is not set until the guideline
            // lookup below.
            ConstraintLayout clMineContainer = (ConstraintLayout) rootView;

            id = R.id.guideLine;
            Guideline guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_function_image;
            ImageView ivFunctionImage = rootView.findViewById(id);
            if (ivFunctionImage == null) {
                break missingId;
            }

            id = R.id.iv_function_image_new;
            ImageView ivFunctionImageNew = rootView.findViewById(id);
            if (ivFunctionImageNew == null) {
                break missingId;
            }

            id = R.id.mTvRedPoint;
            TextView mTvRedPoint = rootView.findViewById(id);
            if (mTvRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_function_image;
            TextView tvFunctionImage = rootView.findViewById(id);
            if (tvFunctionImage == null) {
                break missingId;
            }

            // Reached only after all five lookups; the root and clMineContainer refer to the same
            // view, which must be a ConstraintLayout or the cast throws.
            return new ModuleMineItemFunctionManagerBinding((ConstraintLayout) rootView, clMineContainer,
                    guideLine, ivFunctionImage, ivFunctionImageNew, mTvRedPoint, tvFunctionImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
