/*
 * Wraps the module_house_fragment_house_poster_empty layout, whose only bound view is its
 * ConstraintLayout root, so bind does no id lookups. It can fail only on a null root or a root of
 * another type. Instances come from inflate, which inflates the layout and passes its root on, or
 * from bind on an existing view.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseFragmentHousePosterEmptyBinding implements ViewBinding {
    /**
     * Same object as mClEmpty, since bind sets both from the one root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClEmpty;

    private ModuleHouseFragmentHousePosterEmptyBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull ConstraintLayout mClEmpty) {
        this.rootView = rootView;
        this.mClEmpty = mClEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseFragmentHousePosterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater; the view is attached through addView
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ModuleHouseFragmentHousePosterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_fragment_house_poster_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseFragmentHousePosterEmptyBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check rejects a null root
        // with a NullPointerException that names the parameter, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout mClEmpty = (ConstraintLayout) rootView;

        return new ModuleHouseFragmentHousePosterEmptyBinding((ConstraintLayout) rootView, mClEmpty);
    }
}
