/*
 * Binds the history search row: a RelativeLayout root holding a delete ImageView and a keyword
 * TextView. bind finds both children under the given root, in that order, and builds the binding
 * only when both are present. inflate creates the row and then delegates to bind.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemHistorySearchBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView mIvDelete;
    public final TextView mTvKeyword;

    private ModuleHouseItemHistorySearchBinding(RelativeLayout rootView, ImageView mIvDelete, TextView mTvKeyword) {
        this.rootView = rootView;
        this.mIvDelete = mIvDelete;
        this.mTvKeyword = mTvKeyword;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ModuleHouseItemHistorySearchBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root, so the caller has to
        // supply them when adding the row later.
        return inflate(inflater, null, false);
    }

    public static ModuleHouseItemHistorySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_item_history_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleHouseItemHistorySearchBinding bind(View rootView) {
        // findViewById searches the root and its descendants; a null result stops the chain with
        // id naming that lookup.
        int id = R.id.mIvDelete;
        ImageView mIvDelete = (ImageView) rootView.findViewById(id);
        if (mIvDelete != null) {
            id = R.id.mTvKeyword;
            TextView mTvKeyword = (TextView) rootView.findViewById(id);
            if (mTvKeyword != null) {
                // The root is cast only after both lookups succeed; a root of another type throws
                // ClassCastException here instead of the missing-view error.
                return new ModuleHouseItemHistorySearchBinding((RelativeLayout) rootView, mIvDelete, mTvKeyword);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
