/*
 * Binds the sort item layout: a LinearLayout root holding two TextViews, mTvSortName and
 * mTvSortType. Callers either inflate a fresh view or bind an existing one. Either way bind looks
 * up both children and builds a binding only when both exist.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemFilterSortBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView mTvSortName;
    public final TextView mTvSortType;

    /**
     * Private, so every instance comes from bind, which has already checked that each child is
     * non-null.
     */
    private ModuleHouseItemFilterSortBinding(LinearLayout rootView, TextView mTvSortName, TextView mTvSortType) {
        this.rootView = rootView;
        this.mTvSortName = mTvSortName;
        this.mTvSortType = mTvSortType;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ModuleHouseItemFilterSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleHouseItemFilterSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept detached so bind gets the inflated root and not the parent; passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.module_house_item_filter_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleHouseItemFilterSortBinding bind(View rootView) {
        int id = R.id.mTvSortName;
        TextView mTvSortName = (TextView) rootView.findViewById(id);
        if (mTvSortName != null) {
            id = R.id.mTvSortType;
            TextView mTvSortType = (TextView) rootView.findViewById(id);
            if (mTvSortType != null) {
                return new ModuleHouseItemFilterSortBinding((LinearLayout) rootView, mTvSortName, mTvSortType);
            }
        }
        // id still holds the lookup that failed: for example, if only mTvSortName was found it is
        // mTvSortType, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
