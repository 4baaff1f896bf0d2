/*
 * Holds typed references to the views of the activity_demand_status layout, so callers reach the
 * reason input, the status, name and time rows, the title bar and the submit view without repeated
 * lookups. Both inflate overloads end in bind, which resolves every required id under the given
 * root in a fixed order and builds the instance only when all are present. A missing id ends the
 * lookup at once with a NullPointerException naming that id, so this class and the layout must
 * agree on ids and view types. The built instance never changes, because every field is final and
 * set once by the private constructor.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * Instances come only from bind, either called directly on an already inflated tree or reached
 * through inflate, because the constructor is private.
 */
public final class ActivityDemandStatusBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the given view to LinearLayout only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is a child found by its id under rootView. Because rootView is held
     * too, the whole tree stays reachable for as long as this binding is.
     */
    @NonNull
    public final EditText etReason;

    @NonNull
    public final ImageView ivEnterNameArrow;

    @NonNull
    public final LinearLayout llActive;

    @NonNull
    public final LinearLayout llBelongName;

    @NonNull
    public final LinearLayout llChangeStatus;

    @NonNull
    public final LinearLayout llEnterName;

    @NonNull
    public final LinearLayout llInvalidTime;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBelongName;

    @NonNull
    public final TextView tvBelongNameTitle;

    @NonNull
    public final TextView tvChangeStatus;

    @NonNull
    public final TextView tvChangeStatusTitle;

    @NonNull
    public final TextView tvEnterName;

    @NonNull
    public final TextView tvEnterNameTitle;

    @NonNull
    public final TextView tvInvalidTime;

    @NonNull
    public final TextView tvInvalidTimeTitle;

    @NonNull
    public final TextView tvOriginStatus;

    @NonNull
    public final TextView tvOriginStatusTitle;

    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * view1 to view5 are typed as plain View, so any View subclass with these ids binds, but
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    private ActivityDemandStatusBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
            @NonNull ImageView ivEnterNameArrow, @NonNull LinearLayout llActive,
            @NonNull LinearLayout llBelongName, @NonNull LinearLayout llChangeStatus,
            @NonNull LinearLayout llEnterName, @NonNull LinearLayout llInvalidTime,
            @NonNull TitleBar titleBar, @NonNull TextView tvBelongName,
            @NonNull TextView tvBelongNameTitle, @NonNull TextView tvChangeStatus,
            @NonNull TextView tvChangeStatusTitle, @NonNull TextView tvEnterName,
            @NonNull TextView tvEnterNameTitle, @NonNull TextView tvInvalidTime,
            @NonNull TextView tvInvalidTimeTitle, @NonNull TextView tvOriginStatus,
            @NonNull TextView tvOriginStatusTitle, @NonNull ShapeTextView tvSubmit,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
            @NonNull View view5) {
        // No checks are made here. bind, the only caller, has already proved every argument
        // non-null, and that is what the @NonNull fields rely on.
        this.rootView = rootView;
        this.etReason = etReason;
        this.ivEnterNameArrow = ivEnterNameArrow;
        this.llActive = llActive;
        this.llBelongName = llBelongName;
        this.llChangeStatus = llChangeStatus;
        this.llEnterName = llEnterName;
        this.llInvalidTime = llInvalidTime;
        this.titleBar = titleBar;
        this.tvBelongName = tvBelongName;
        this.tvBelongNameTitle = tvBelongNameTitle;
        this.tvChangeStatus = tvChangeStatus;
        this.tvChangeStatusTitle = tvChangeStatusTitle;
        this.tvEnterName = tvEnterName;
        this.tvEnterNameTitle = tvEnterNameTitle;
        this.tvInvalidTime = tvInvalidTime;
        this.tvInvalidTimeTitle = tvInvalidTimeTitle;
        this.tvOriginStatus = tvOriginStatus;
        this.tvOriginStatusTitle = tvOriginStatusTitle;
        this.tvSubmit = tvSubmit;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDemandStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the root no layout params from a parent, which suits a
        // root that something else attaches later, for example setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemandStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root and not the
        // parent, which is what bind needs. A non-null parent only supplies layout params, and
        // attaching is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_demand_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout missing an id throws only after its root is already
        // a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDemandStatusBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The labeled block runs the lookups, and each failed one jumps past the return to the
        // throw below while id still holds the id that was not found. For example, if tvSubmit is
        // absent, the 18 lookups before it succeed, id is R.id.tvSubmit and later ids are never
        // searched.
        missingId: {
            id = R.id.etReason;
            // findViewById checks the root and its descendants and returns the first match, so a
            // repeated id binds whichever view that search reaches first.
            EditText etReason = rootView.findViewById(id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.ivEnterNameArrow;
            ImageView ivEnterNameArrow = rootView.findViewById(id);
            if (ivEnterNameArrow == null) {
                break missingId;
            }

            id = R.id.llActive;
            LinearLayout llActive = rootView.findViewById(id);
            if (llActive == null) {
                break missingId;
            }

            id = R.id.llBelongName;
            LinearLayout llBelongName = rootView.findViewById(id);
            if (llBelongName == null) {
                break missingId;
            }

            id = R.id.llChangeStatus;
            LinearLayout llChangeStatus = rootView.findViewById(id);
            if (llChangeStatus == null) {
                break missingId;
            }

            id = R.id.llEnterName;
            LinearLayout llEnterName = rootView.findViewById(id);
            if (llEnterName == null) {
                break missingId;
            }

            id = R.id.llInvalidTime;
            LinearLayout llInvalidTime = rootView.findViewById(id);
            if (llInvalidTime == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // The result is cast to the declared type on assignment. A view with this id that is
            // not a TitleBar throws ClassCastException here instead of taking the missing-id path.
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvBelongName;
            TextView tvBelongName = rootView.findViewById(id);
            if (tvBelongName == null) {
                break missingId;
            }

            id = R.id.tvBelongNameTitle;
            TextView tvBelongNameTitle = rootView.findViewById(id);
            if (tvBelongNameTitle == null) {
                break missingId;
            }

            id = R.id.tvChangeStatus;
            TextView tvChangeStatus = rootView.findViewById(id);
            if (tvChangeStatus == null) {
                break missingId;
            }

            id = R.id.tvChangeStatusTitle;
            TextView tvChangeStatusTitle = rootView.findViewById(id);
            if (tvChangeStatusTitle == null) {
                break missingId;
            }

            id = R.id.tvEnterName;
            TextView tvEnterName = rootView.findViewById(id);
            if (tvEnterName == null) {
                break missingId;
            }

            id = R.id.tvEnterNameTitle;
            TextView tvEnterNameTitle = rootView.findViewById(id);
            if (tvEnterNameTitle == null) {
                break missingId;
            }

            id = R.id.tvInvalidTime;
            TextView tvInvalidTime = rootView.findViewById(id);
            if (tvInvalidTime == null) {
                break missingId;
            }

            id = R.id.tvInvalidTimeTitle;
            TextView tvInvalidTimeTitle = rootView.findViewById(id);
            if (tvInvalidTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvOriginStatus;
            TextView tvOriginStatus = rootView.findViewById(id);
            if (tvOriginStatus == null) {
                break missingId;
            }

            id = R.id.tvOriginStatusTitle;
            TextView tvOriginStatusTitle = rootView.findViewById(id);
            if (tvOriginStatusTitle == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            ShapeTextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // Reached only when all 24 child lookups succeeded. The root cast comes last, so a
            // root of another type is reported only for a layout whose ids are all present.
            return new ActivityDemandStatusBinding((LinearLayout) rootView, etReason, ivEnterNameArrow,
                    llActive, llBelongName, llChangeStatus, llEnterName, llInvalidTime, titleBar,
                    tvBelongName, tvBelongNameTitle, tvChangeStatus, tvChangeStatusTitle,
                    tvEnterName, tvEnterNameTitle, tvInvalidTime, tvInvalidTimeTitle, tvOriginStatus,
                    tvOriginStatusTitle, tvSubmit, view1, view2, view3, view4, view5);
        }
        // getResourceName turns the failed int id into its full name, in package:type/entry form,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null, because this throw is the only way past the labeled block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
