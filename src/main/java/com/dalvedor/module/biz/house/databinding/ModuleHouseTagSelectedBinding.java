/*
 * Wraps the module_house_tag_selected layout, whose root is itself a TextView with no child views
 * to find. bind checks only that the root is non-null and casts it, so the binding's only view is
 * the one getRoot returns.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseTagSelectedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ModuleHouseTagSelectedBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseTagSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHouseTagSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching with addView keeps root as the inflated TextView for bind; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.module_house_tag_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseTagSelectedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root passed to bind is not a TextView.
        return new ModuleHouseTagSelectedBinding((TextView) rootView);
    }
}
