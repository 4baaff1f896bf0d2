/*
 * Keeps typed references to the views of the module_mine_item_employee layout: a LinearLayout root
 * holding an avatar image, a status image and a name label. Both inflate overloads end in bind,
 * which resolves each child once so callers read fields instead of searching the tree. getRoot
 * hands back the same root that bind was given.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * Represents the UI for a single employee
 */
public final class ModuleMineItemEmployeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmployeeAvatar;

    @NonNull
    public final ImageView ivEmployeeStatus;

    @NonNull
    public final TextView tvEmployeeName;

    private ModuleMineItemEmployeeBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivEmployeeAvatar, @NonNull ImageView ivEmployeeStatus,
                                          @NonNull TextView tvEmployeeName) {
        this.rootView = rootView;
        this.ivEmployeeAvatar = ivEmployeeAvatar;
        this.ivEmployeeStatus = ivEmployeeStatus;
        this.tvEmployeeName = tvEmployeeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout parameters for the root;
        // addView attaches it afterwards when asked.
        View root = inflater.inflate(R.layout.module_mine_item_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemEmployeeBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        // Declaring id outside the labeled block means that after a break it still holds the ID
        // whose lookup just failed.
        missingId:
        {
            id = R.id.iv_employee_avatar;
            ImageView ivEmployeeAvatar = rootView.findViewById(id);
            if (ivEmployeeAvatar == null) {
                break missingId;
            }

            id = R.id.iv_employee_status;
            ImageView ivEmployeeStatus = rootView.findViewById(id);
            if (ivEmployeeStatus == null) {
                break missingId;
            }

            id = R.id.tv_employee_name;
            TextView tvEmployeeName = rootView.findViewById(id);
            if (tvEmployeeName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ModuleMineItemEmployeeBinding((LinearLayout) rootView, ivEmployeeAvatar,
                    ivEmployeeStatus, tvEmployeeName);
        }
        // getResourceName gives the package:id/entry form, so a missing status icon is reported
        // with a name ending in id/iv_employee_status rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
