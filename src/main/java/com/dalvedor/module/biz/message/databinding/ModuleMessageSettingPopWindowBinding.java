/*
 * Wraps a layout whose top view is an ArrowRectangleView, with no views looked up beneath it. bind
 * only checks the given view for null and casts it to that type.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView;

public final class ModuleMessageSettingPopWindowBinding implements ViewBinding {
    @NonNull
    private final ArrowRectangleView rootView;

    private ModuleMessageSettingPopWindowBinding(@NonNull ArrowRectangleView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ArrowRectangleView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageSettingPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageSettingPopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout attributes; attaching is done separately, so bind
        // receives the ArrowRectangleView itself.
        View root = inflater.inflate(R.layout.module_message_setting_pop_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageSettingPopWindowBinding bind(@NonNull View rootView) {
        // Without child lookups nothing would dereference rootView, and casting null succeeds, so
        // this check is what stops a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The passed view must be an ArrowRectangleView; any other class throws ClassCastException
        // here.
        return new ModuleMessageSettingPopWindowBinding((ArrowRectangleView) rootView);
    }
}
