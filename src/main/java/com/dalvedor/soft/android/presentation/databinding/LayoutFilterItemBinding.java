/*
 * Binds layout_filter_item, a LinearLayout root with one TextView. inflate inflates the layout,
 * optionally attaches it and passes the root to bind. bind either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutFilterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFilter;

    /**
     * Private; reached only after bind has found the text view.
     */
    private LayoutFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself, which bind requires; a parent, if
        // given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_filter_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterItemBinding bind(@NonNull View rootView) {
        // With a single view there is nothing to jump past, so the check throws directly instead
        // of using a labeled block.
        int id = R.id.tvFilter;
        TextView tvFilter = rootView.findViewById(id);
        if (tvFilter == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a LinearLayout root and otherwise throws ClassCastException.
        return new LayoutFilterItemBinding((LinearLayout) rootView, tvFilter);
    }
}
