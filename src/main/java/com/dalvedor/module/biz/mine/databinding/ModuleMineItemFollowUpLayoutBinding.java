/*
 * Binds the module_mine_item_follow_up_layout layout, a LinearLayout root holding a RelativeLayout
 * head area, an ImageView, five TextViews and a nested LinearLayout. Both inflate overloads end in
 * bind, which resolves all eight child views in a fixed order and builds a binding only when every
 * one is present. Fields are final and assigned once, so a binding keeps referring to the views of
 * the tree it was bound to, and getRoot returns that tree's root.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 跟进列表
 */
public final class ModuleMineItemFollowUpLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout itemDynamicHeadRl;

    @NonNull
    public final TextView itemFollowContent;

    @NonNull
    public final ImageView itemFollowHead;

    @NonNull
    public final TextView itemFollowName;

    @NonNull
    public final TextView itemFollowTime;

    @NonNull
    public final TextView itemFollowType;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final TextView tvDynaIsBlack;

    /**
     * Only bind calls this, and only after all eight lookups returned non-null views, which is
     * what backs the NonNull annotations on the fields.
     */
    private ModuleMineItemFollowUpLayoutBinding(@NonNull LinearLayout rootView,
                                                @NonNull RelativeLayout itemDynamicHeadRl, @NonNull TextView itemFollowContent,
                                                @NonNull ImageView itemFollowHead, @NonNull TextView itemFollowName,
                                                @NonNull TextView itemFollowTime, @NonNull TextView itemFollowType, @NonNull LinearLayout ll1,
                                                @NonNull TextView tvDynaIsBlack) {
        this.rootView = rootView;
        this.itemDynamicHeadRl = itemDynamicHeadRl;
        this.itemFollowContent = itemFollowContent;
        this.itemFollowHead = itemFollowHead;
        this.itemFollowName = itemFollowName;
        this.itemFollowTime = itemFollowTime;
        this.itemFollowType = itemFollowType;
        this.ll1 = ll1;
        this.tvDynaIsBlack = tvDynaIsBlack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent makes LayoutInflater ignore the root's layout_ attributes; pass the
        // container to the other overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps the return value as
        // the inflated root; with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.module_mine_item_follow_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemFollowUpLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        // id lives outside the labeled block so that a break leaves it holding the ID of the
        // lookup that failed, ready for the message below.
        missingId:
        {
            // Lookups run in this order; if both the head area and ll_1 are missing, only
            // item_dynamic_head_rl is reported.
            id = R.id.item_dynamic_head_rl;
            RelativeLayout itemDynamicHeadRl = rootView.findViewById(id);
            if (itemDynamicHeadRl == null) {
                break missingId;
            }

            id = R.id.item_follow_content;
            TextView itemFollowContent = rootView.findViewById(id);
            if (itemFollowContent == null) {
                break missingId;
            }

            id = R.id.item_follow_head;
            ImageView itemFollowHead = rootView.findViewById(id);
            if (itemFollowHead == null) {
                break missingId;
            }

            id = R.id.item_follow_name;
            TextView itemFollowName = rootView.findViewById(id);
            if (itemFollowName == null) {
                break missingId;
            }

            id = R.id.item_follow_time;
            TextView itemFollowTime = rootView.findViewById(id);
            if (itemFollowTime == null) {
                break missingId;
            }

            id = R.id.item_follow_type;
            TextView itemFollowType = rootView.findViewById(id);
            if (itemFollowType == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.tv_dyna_is_black;
            TextView tvDynaIsBlack = rootView.findViewById(id);
            if (tvDynaIsBlack == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException at
            // this cast.
            return new ModuleMineItemFollowUpLayoutBinding((LinearLayout) rootView, itemDynamicHeadRl,
                    itemFollowContent, itemFollowHead, itemFollowName, itemFollowTime, itemFollowType, ll1,
                    tvDynaIsBlack);
        }
        // getResourceName yields the package:id/entry form, so the message names the layout entry,
        // for example one ending in id/tv_dyna_is_black.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
