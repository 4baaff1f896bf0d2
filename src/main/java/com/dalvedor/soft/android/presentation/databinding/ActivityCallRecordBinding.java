/*
 * Gives typed access to fourteen views of the call-record layout: ImageViews, LinearLayouts,
 * TextViews, two plain Views, an XRecyclerView and a TitleBar, all under a LinearLayout root. The
 * inflate overloads inflate the layout and forward the root to bind. bind looks up each id in a
 * fixed order, casts where the field has a specific type, and builds the binding through the
 * private constructor once all fourteen are found. The first absent id aborts with a
 * NullPointerException carrying its resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.presentation.R;

/**
 * 通话记录 Activity布局
 */
public final class ActivityCallRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivStaff;

    @NonNull
    public final ImageView ivStore;

    /**
     * Kept as LinearLayout, so bind's cast needs the view under this id to be a LinearLayout or a
     * subclass; other layout types throw ClassCastException.
     */
    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llStaff;

    @NonNull
    public final LinearLayout llStore;

    /**
     * Typed as the custom XRecyclerView, so the view under this id must be that class for bind's
     * cast to succeed.
     */
    @NonNull
    public final XRecyclerView rvCallRecords;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStaff;

    @NonNull
    public final TextView tvStore;

    /**
     * Plain View fields need no cast in bind, so a view of any class under this id is accepted.
     */
    @NonNull
    public final View viewDivier1;

    @NonNull
    public final View viewDivier2;

    /**
     * Parameters mirror bind's lookup order; a new view needs a matching field, parameter,
     * assignment and lookup.
     */
    private ActivityCallRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
            @NonNull ImageView ivStaff, @NonNull ImageView ivStore, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llHeader, @NonNull LinearLayout llStaff, @NonNull LinearLayout llStore,
            @NonNull XRecyclerView rvCallRecords, @NonNull TitleBar titleBar, @NonNull TextView tvDate,
            @NonNull TextView tvStaff, @NonNull TextView tvStore, @NonNull View viewDivier1,
            @NonNull View viewDivier2) {
        this.rootView = rootView;
        this.ivDate = ivDate;
        this.ivStaff = ivStaff;
        this.ivStore = ivStore;
        this.llDate = llDate;
        this.llHeader = llHeader;
        this.llStaff = llStaff;
        this.llStore = llStore;
        this.rvCallRecords = rvCallRecords;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvStaff = tvStaff;
        this.tvStore = tvStore;
        this.viewDivier1 = viewDivier1;
        this.viewDivier2 = viewDivier2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root bind received, typed as LinearLayout through the cast made when the
        // binding was built.
        return rootView;
    }

    @NonNull
    public static ActivityCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here keeps inflate's return value the new root rather than the parent.
        View root = inflater.inflate(R.layout.activity_call_record, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallRecordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the message after the loop can name the missing view.
        int id;
        missingId:do {
            id = R.id.iv_date;
            // Searches rootView and its descendants; the cast requires an ImageView under this id.
            ImageView ivDate = (ImageView) rootView.findViewById(id);
            if (ivDate == null) {
                break missingId;
            }

            id = R.id.iv_staff;
            ImageView ivStaff = (ImageView) rootView.findViewById(id);
            if (ivStaff == null) {
                break missingId;
            }

            id = R.id.iv_store;
            ImageView ivStore = (ImageView) rootView.findViewById(id);
            if (ivStore == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_staff;
            LinearLayout llStaff = (LinearLayout) rootView.findViewById(id);
            if (llStaff == null) {
                break missingId;
            }

            id = R.id.ll_store;
            LinearLayout llStore = (LinearLayout) rootView.findViewById(id);
            if (llStore == null) {
                break missingId;
            }

            id = R.id.rv_call_records;
            XRecyclerView rvCallRecords = (XRecyclerView) rootView.findViewById(id);
            if (rvCallRecords == null) {
                break missingId;
            }

            // The id is taken from the com.dalvedor.optimize R class, yet the TitleBar has to be a
            // descendant of this layout's root.
            id = com.dalvedor.optimize.R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_staff;
            TextView tvStaff = (TextView) rootView.findViewById(id);
            if (tvStaff == null) {
                break missingId;
            }

            id = R.id.tv_store;
            TextView tvStore = (TextView) rootView.findViewById(id);
            if (tvStore == null) {
                break missingId;
            }

            id = R.id.view_divier_1;
            // No cast here: the result stays a View, so only its presence is checked.
            View viewDivier1 = rootView.findViewById(id);
            if (viewDivier1 == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.view_divier_2;
            View viewDivier2 = rootView.findViewById(id);
            if (viewDivier2 == null) {
                break missingId;
            }

            // Reached only once all fourteen lookups succeeded; the root must be a LinearLayout
            // for the cast.
            return new ActivityCallRecordBinding((LinearLayout) rootView, ivDate, ivStaff, ivStore, llDate,
                    llHeader, llStaff, llStore, rvCallRecords, titleBar, tvDate, tvStaff, tvStore, viewDivier1,
                    viewDivier2);
        } while (false);
        // If only view_divier_2 is absent, the thirteen earlier lookups succeed, id holds that
        // last id, and the exception names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
