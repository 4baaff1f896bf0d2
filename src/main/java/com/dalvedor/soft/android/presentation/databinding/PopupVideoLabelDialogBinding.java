/*
 * Inflates the popup_video_label_dialog layout, or wraps an inflated copy, and keeps typed
 * references to its LinearLayout root and four children: an ImageButton, a RelativeLayout, a
 * RecyclerView and a plain View. Both inflate overloads hand the new root to bind. bind resolves
 * the children by id in the order they are declared and stops at the first one not found, throwing
 * a NullPointerException that names its id. Three ids come from this module's R and one from
 * another package's R.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopupVideoLabelDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibExportPop;

    @NonNull
    public final RelativeLayout rlExportPop;

    @NonNull
    public final RecyclerView rvExportLabel;

    /**
     * Holds the child found by id, not the root; getRoot returns the root. Being typed as View, it
     * accepts any widget class.
     */
    @NonNull
    public final View view;

    private PopupVideoLabelDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibExportPop,
            @NonNull RelativeLayout rlExportPop, @NonNull RecyclerView rvExportLabel, @NonNull View view) {
        this.rootView = rootView;
        this.ibExportPop = ibExportPop;
        this.rlExportPop = rlExportPop;
        this.rvExportLabel = rvExportLabel;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupVideoLabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot derive layout params for the root, and the result is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVideoLabelDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose. The inflated view is always the layout root, whether
        // or not it is then attached.
        View root = inflater.inflate(R.layout.popup_video_label_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVideoLabelDialogBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id left at the failing value. The code
        // after the block turns that value into a resource name for the message.
        missingId: {
            id = R.id.ib_export_pop;
            ImageButton ibExportPop = rootView.findViewById(id);
            if (ibExportPop == null) {
                break missingId;
            }

            id = R.id.rl_export_pop;
            RelativeLayout rlExportPop = rootView.findViewById(id);
            if (rlExportPop == null) {
                break missingId;
            }

            id = R.id.rv_export_label;
            RecyclerView rvExportLabel = rootView.findViewById(id);
            if (rvExportLabel == null) {
                break missingId;
            }

            // This id comes from com.dalvedor.dynamic.R, not from this module's R. The lookup
            // succeeds only if the view in the layout carries that same id value.
            id = com.dalvedor.dynamic.R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Runs only after all four lookups return views. The cast assumes the root element is
            // a LinearLayout.
            return new PopupVideoLabelDialogBinding((LinearLayout) rootView, ibExportPop, rlExportPop, rvExportLabel,
                    view);
        }
        // getResourceName resolves whichever id failed, including the one from the other package's
        // R, into its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
