/*
 * Holds typed references for the module_house_tag_dialog layout: a ConstraintLayout root holding a
 * LinearLayout, two RecyclerView lists and four TextView items. Both inflate overloads end in
 * bind, which looks up the seven children by id in field order and passes them to the private
 * constructor, its only caller. Any absent id stops the lookups and raises a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseTagDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final RecyclerView rvHouseTag;

    @NonNull
    public final RecyclerView rvSpecialTag;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSpecialTag;

    @NonNull
    public final TextView tvTitle;

    private ModuleHouseTagDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView mTvConfirm,
            @NonNull RecyclerView rvHouseTag, @NonNull RecyclerView rvSpecialTag,
            @NonNull TextView tvCancel, @NonNull TextView tvSpecialTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.mTvConfirm = mTvConfirm;
        this.rvHouseTag = rvHouseTag;
        this.rvSpecialTag = rvSpecialTag;
        this.tvCancel = tvCancel;
        this.tvSpecialTag = tvSpecialTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHouseTagDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent,
        // while inflate still returns the root itself, which bind needs. The optional addView then
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_house_tag_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseTagDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The seven lookups run in order, container first and tvTitle last. If rvSpecialTag and
        // tvTitle are both absent, the message names rvSpecialTag.
        missingId: {
            int id1 = R.id.container;
            LinearLayout container = rootView.findViewById(id1);
            if (container == null) {
                id = id1;
                break missingId;
            }

            int id2 = R.id.mTvConfirm;
            TextView mTvConfirm = rootView.findViewById(id2);
            if (mTvConfirm == null) {
                id = id2;
                break missingId;
            }

            int id3 = R.id.rvHouseTag;
            RecyclerView rvHouseTag = rootView.findViewById(id3);
            if (rvHouseTag == null) {
                id = id3;
                break missingId;
            }

            int id4 = R.id.rvSpecialTag;
            RecyclerView rvSpecialTag = rootView.findViewById(id4);
            if (rvSpecialTag == null) {
                id = id4;
                break missingId;
            }

            int id5 = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id5);
            if (tvCancel == null) {
                id = id5;
                break missingId;
            }

            int id6 = R.id.tvSpecialTag;
            TextView tvSpecialTag = rootView.findViewById(id6);
            if (tvSpecialTag == null) {
                id = id6;
                break missingId;
            }

            int id7 = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id7);
            if (tvTitle == null) {
                id = id7;
                break missingId;
            }

            // A root other than a ConstraintLayout fails this cast with ClassCastException.
            return new ModuleHouseTagDialogBinding((ConstraintLayout) rootView, container,
                    mTvConfirm, rvHouseTag, rvSpecialTag, tvCancel, tvSpecialTag, tvTitle);
        }
        // Builds the message from the id's resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
