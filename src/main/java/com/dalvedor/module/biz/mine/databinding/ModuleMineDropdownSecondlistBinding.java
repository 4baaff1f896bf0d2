/*
 * Binds the module_mine_dropdown_secondlist layout, a LinearLayout holding a divider view and a
 * text view, to typed fields. Each inflate overload ends in bind, which looks up divider and then
 * simple_text. The private constructor is reached only when both are found.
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

public final class ModuleMineDropdownSecondlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * divider is a plain View, so any widget class under that id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView simpleText;

    private ModuleMineDropdownSecondlistBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView simpleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.simpleText = simpleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineDropdownSecondlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDropdownSecondlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false supplies layout params only, and the add happens
        // below if requested.
        View root = inflater.inflate(R.layout.module_mine_dropdown_secondlist, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDropdownSecondlistBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // If divider is missing, id stays R.id.divider and simple_text is never looked up.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.simple_text;
            // The assignment casts to TextView, so a non-TextView under this id throws
            // ClassCastException.
            TextView simpleText = rootView.findViewById(id);
            if (simpleText == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so a root of another type fails
            // here.
            return new ModuleMineDropdownSecondlistBinding((LinearLayout) rootView, divider, simpleText);
        }
        // getResourceName expands the failing id to package:type/entry, and an unresolvable id
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
