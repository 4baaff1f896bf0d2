/*
 * Binds the activity_distribute_demand layout, whose root is a ConstraintLayout, to typed fields
 * for the department and staff rows, their text views, the two distribute text views, a title bar
 * and one plain View. inflate creates the tree and delegates to bind, which resolves eight ids in
 * a fixed order. bind then either builds the instance, whose fields are final, or throws a
 * NullPointerException naming the first id it could not find. The ids and view types here must
 * match the layout, or binding fails at runtime.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityDistributeDemandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDepartment;

    @NonNull
    public final LinearLayout llStaff;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvDistribute;

    @NonNull
    public final TextView tvDistributeGrab;

    @NonNull
    public final TextView tvStaff;

    /**
     * The field named view is typed as plain View, so any widget with this id binds, but callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View view;

    private ActivityDistributeDemandBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llDepartment, @NonNull LinearLayout llStaff,
            @NonNull TitleBar titleBar, @NonNull TextView tvDepartment,
            @NonNull TextView tvDistribute, @NonNull TextView tvDistributeGrab,
            @NonNull TextView tvStaff, @NonNull View view) {
        this.rootView = rootView;
        this.llDepartment = llDepartment;
        this.llStaff = llStaff;
        this.titleBar = titleBar;
        this.tvDepartment = tvDepartment;
        this.tvDistribute = tvDistribute;
        this.tvDistributeGrab = tvDistributeGrab;
        this.tvStaff = tvStaff;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDistributeDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDistributeDemandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than the parent. A
        // non-null parent here only shapes the root's layout params, and attaching happens
        // afterwards through addView.
        View root = inflater.inflate(R.layout.activity_distribute_demand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDistributeDemandBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the one that failed.
        // For example, if tvStaff is absent, six lookups pass and the error names tvStaff, while
        // R.id.view is never searched.
        missingId: {
            id = R.id.llDepartment;
            LinearLayout llDepartment = rootView.findViewById(id);
            if (llDepartment == null) {
                break missingId;
            }

            id = R.id.llStaff;
            LinearLayout llStaff = rootView.findViewById(id);
            if (llStaff == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvDepartment;
            TextView tvDepartment = rootView.findViewById(id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tvDistribute;
            TextView tvDistribute = rootView.findViewById(id);
            if (tvDistribute == null) {
                break missingId;
            }

            id = R.id.tvDistributeGrab;
            TextView tvDistributeGrab = rootView.findViewById(id);
            if (tvDistributeGrab == null) {
                break missingId;
            }

            id = R.id.tvStaff;
            TextView tvStaff = rootView.findViewById(id);
            if (tvStaff == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all eight views exist. The cast to ConstraintLayout throws
            // ClassCastException if the root is of another type.
            return new ActivityDistributeDemandBinding((ConstraintLayout) rootView, llDepartment,
                    llStaff, titleBar, tvDepartment, tvDistribute, tvDistributeGrab, tvStaff,
                    view);
        }
        // bind never returns null, because the only way past the labeled block is this throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
