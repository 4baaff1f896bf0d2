/*
 * Binds layout_edit_text_view, a FrameLayout root holding a close ImageView and a StrokeTextView.
 * inflate inflates the layout, optionally attaches it and delegates to bind, which finds both
 * views and builds the holder only if both exist. The first missing view makes bind throw a
 * NullPointerException naming its id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.StrokeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutEditTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final StrokeTextView tvContent;

    /**
     * Private; bind passes in views it has already checked for null.
     */
    private LayoutEditTextViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull StrokeTextView tvContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent LayoutParams are applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflation itself uses this module's layout resource, even though bind looks the
        // children up by ids from another R class.
        View root = inflater.inflate(R.layout.layout_edit_text_view, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditTextViewBinding bind(@NonNull View rootView) {
        // id keeps the id being looked up, so a break leaves it naming the missing view; ivClose
        // is checked first.
        int id;
        missingId: {
            // Both ids come from com.dalvedor.dynamic.R, not this module's R, so the layout must use
            // those ids.
            id = com.dalvedor.dynamic.R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.dalvedor.dynamic.R.id.tvContent;
            // findViewById's generic result is cast to StrokeTextView, so the view with this id
            // must be that class or a subclass.
            StrokeTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new LayoutEditTextViewBinding((FrameLayout) rootView, ivClose, tvContent);
        }
        // The name is resolved through the root's Resources, so that id must be known to those
        // resources for the message to be built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
