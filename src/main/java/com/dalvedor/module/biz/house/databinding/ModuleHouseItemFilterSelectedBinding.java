/*
 * Wraps an inflated item layout whose root is itself a single TextView, so there are no child
 * views to look up. inflate creates the view and hands it to bind, which only null-checks and
 * casts it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

import java.util.Objects;

public final class ModuleHouseItemFilterSelectedBinding implements ViewBinding {
    private final TextView rootView;

    private ModuleHouseItemFilterSelectedBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ModuleHouseItemFilterSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleHouseItemFilterSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout root rather than the parent; the
        // parent only supplies layout params, and addView attaches afterwards if asked.
        View root = inflater.inflate(R.layout.module_house_item_filter_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleHouseItemFilterSelectedBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a TextView throws ClassCastException here.
        return new ModuleHouseItemFilterSelectedBinding((TextView) rootView);
    }
}
