/*
 * Wraps a layout whose top view is a single TextView, so the binding holds only the root and looks
 * nothing up beneath it. bind just checks the view for null and casts it.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageMonthlyButtonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ModuleMessageMonthlyButtonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageMonthlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageMonthlyButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout attributes; attaching is done separately, so bind gets
        // the TextView itself.
        View root = inflater.inflate(R.layout.module_message_monthly_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageMonthlyButtonBinding bind(@NonNull View rootView) {
        // With no child lookups nothing else would dereference rootView, and casting null succeeds
        // in Java, so without this check a null root would produce a binding whose getRoot returns
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the passed view to be a TextView; any other class throws
        // ClassCastException.
        return new ModuleMessageMonthlyButtonBinding((TextView) rootView);
    }
}
