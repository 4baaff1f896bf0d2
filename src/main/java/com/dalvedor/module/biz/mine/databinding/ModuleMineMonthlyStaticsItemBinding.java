/*
 * Binds one statistics item, a ConstraintLayout root holding a name text view and a count text
 * view. inflate builds the item unattached and passes the root to bind. bind finds both views by
 * ID, in the order name then count, and throws an exception that names the first missing one.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 月报统计item
 */
public final class ModuleMineMonthlyStaticsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNewStaticName;

    @NonNull
    public final TextView tvStaticsCount;

    /**
     * Private, so every instance comes from bind with both text views already found.
     */
    private ModuleMineMonthlyStaticsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNewStaticName, @NonNull TextView tvStaticsCount) {
        this.rootView = rootView;
        this.tvNewStaticName = tvNewStaticName;
        this.tvStaticsCount = tvStaticsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMineMonthlyStaticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no parent-derived layout params and attaches
        // it nowhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ModuleMineMonthlyStaticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the item root itself. When attachToParent is true,
        // parent must be non-null because it is dereferenced next.
        View root = inflater.inflate(R.layout.module_mine_monthly_statics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineMonthlyStaticsItemBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up. If tv_statics_count alone is absent, the
        // exception names that ID.
        int id = R.id.tv_new_static_name;
        TextView tvNewStaticName = (TextView)rootView.findViewById(id);
        if (tvNewStaticName != null) {
            id = R.id.tv_statics_count;
            TextView tvStaticsCount = (TextView)rootView.findViewById(id);
            if (tvStaticsCount != null) {
                // Reached only after both lookups succeed. A root that is not a ConstraintLayout
                // throws ClassCastException here.
                return new ModuleMineMonthlyStaticsItemBinding((ConstraintLayout)rootView, tvNewStaticName, tvStaticsCount);
            }
        }

        // getResourceName converts the failing numeric ID into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
