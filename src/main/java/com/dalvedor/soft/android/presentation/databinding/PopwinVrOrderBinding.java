/*
 * Inflates the popwin_vr_order layout, or wraps an inflated copy, and holds its LinearLayout root
 * with nine children: a Button, an ImageView, two plain Views, two LinearLayouts and three
 * TextViews. Both inflate overloads end in bind. bind looks up each child by id in the order the
 * fields are declared and builds the binding only when all nine exist. The first absent view ends
 * the search with a NullPointerException naming its id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopwinVrOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as plain View, so any widget class carrying service_line satisfies the lookup; only
     * its absence can fail.
     */
    @NonNull
    public final View serviceLine;

    @NonNull
    public final LinearLayout serviceSelection;

    /**
     * Three TextViews (serviceTotalAmount, standardCameraAmount, tvTotalAmount) are bound to
     * distinct ids and are separate views.
     */
    @NonNull
    public final TextView serviceTotalAmount;

    @NonNull
    public final TextView standardCameraAmount;

    @NonNull
    public final LinearLayout standardSelection;

    /**
     * Like serviceLine, this is a plain View, so the layout may use any widget type for it.
     */
    @NonNull
    public final View standardSelectionLine;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Several arguments share a type: two Views, two LinearLayouts and three TextViews. A swap
     * within a type compiles but misroutes the fields, so bind must pass them in exactly this
     * order.
     */
    private PopwinVrOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull ImageView ivClose,
            @NonNull View serviceLine, @NonNull LinearLayout serviceSelection, @NonNull TextView serviceTotalAmount,
            @NonNull TextView standardCameraAmount, @NonNull LinearLayout standardSelection,
            @NonNull View standardSelectionLine, @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.ivClose = ivClose;
        this.serviceLine = serviceLine;
        this.serviceSelection = serviceSelection;
        this.serviceTotalAmount = serviceTotalAmount;
        this.standardCameraAmount = standardCameraAmount;
        this.standardSelection = standardSelection;
        this.standardSelectionLine = standardSelectionLine;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwinVrOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no container-derived layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinVrOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself and only borrows
        // parent for layout params.
        View root = inflater.inflate(R.layout.popwin_vr_order, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinVrOrderBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Each check below breaks out of this block on a miss, skipping the constructor with id
        // left at the failed lookup.
        missingId: {
            id = R.id.btn_commit;
            Button btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // Because the target type is View, no ClassCastException can arise for this lookup.
            id = R.id.service_line;
            View serviceLine = rootView.findViewById(id);
            if (serviceLine == null) {
                break missingId;
            }

            id = R.id.service_selection;
            LinearLayout serviceSelection = rootView.findViewById(id);
            if (serviceSelection == null) {
                break missingId;
            }

            id = R.id.service_total_amount;
            TextView serviceTotalAmount = rootView.findViewById(id);
            if (serviceTotalAmount == null) {
                break missingId;
            }

            id = R.id.standard_camera_amount;
            TextView standardCameraAmount = rootView.findViewById(id);
            if (standardCameraAmount == null) {
                break missingId;
            }

            id = R.id.standard_selection;
            LinearLayout standardSelection = rootView.findViewById(id);
            if (standardSelection == null) {
                break missingId;
            }

            id = R.id.standard_selection_line;
            View standardSelectionLine = rootView.findViewById(id);
            if (standardSelectionLine == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached only after all nine lookups return views. The cast requires the root element
            // to be a LinearLayout.
            return new PopwinVrOrderBinding((LinearLayout) rootView, btnCommit, ivClose, serviceLine, serviceSelection,
                    serviceTotalAmount, standardCameraAmount, standardSelection, standardSelectionLine, tvTotalAmount);
        }
        // getResourceName renders the failing id as package:type/name. For example, if
        // service_selection is missing, it is named and the five later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
