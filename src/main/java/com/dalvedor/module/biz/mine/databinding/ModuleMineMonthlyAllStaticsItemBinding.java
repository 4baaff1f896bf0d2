/*
 * Holds the name and count text views of one monthly statistics summary entry, found inside an
 * inflated LinearLayout row. inflate creates the row unattached and, if asked, adds it to the
 * parent before bind looks up both views. bind throws an exception that names the first missing
 * ID.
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
 * 月报统计汇总条目
 */
public final class ModuleMineMonthlyAllStaticsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAllStaticCount;

    @NonNull
    public final TextView tvAllStaticName;

    /**
     * Private, so instances come only from bind once both text views are found.
     */
    private ModuleMineMonthlyAllStaticsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllStaticCount, @NonNull TextView tvAllStaticName) {
        this.rootView = rootView;
        this.tvAllStaticCount = tvAllStaticCount;
        this.tvAllStaticName = tvAllStaticName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMineMonthlyAllStaticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no parent-derived layout params and nothing is
        // attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ModuleMineMonthlyAllStaticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the row root itself. Adding the row to a parent
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_mine_monthly_all_statics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineMonthlyAllStaticsItemBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so the exception names exactly the one that returned
        // null. For example, it names R.id.tv_all_static_name when only the count view exists.
        int id = R.id.tv_all_static_count;
        TextView tvAllStaticCount = (TextView)rootView.findViewById(id);
        if (tvAllStaticCount != null) {
            id = R.id.tv_all_static_name;
            TextView tvAllStaticName = (TextView)rootView.findViewById(id);
            if (tvAllStaticName != null) {
                // The root is cast to LinearLayout, so a root of another type throws
                // ClassCastException here.
                return new ModuleMineMonthlyAllStaticsItemBinding((LinearLayout)rootView, tvAllStaticCount, tvAllStaticName);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
