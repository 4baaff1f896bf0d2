/*
 * Wraps an inflated horizontally scrolling layout and its two lists in typed fields. inflate
 * builds the view unattached and passes its root to bind. bind casts the root, then looks up both
 * lists by ID and throws an exception that names the first one missing.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 展示日报列表
 */
public final class ModuleMineLeftTopLayoutBinding implements ViewBinding {

    /**
     * rootView and horizontalScrollView always refer to the same object, because bind passes the
     * cast root for both.
     */
    @NonNull
    private final HorizontalScrollView rootView;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
   @NonNull
    public final RecyclerView rlBusinessName;
    @NonNull
    public final RecyclerView rlDailyReport;

    private ModuleMineLeftTopLayoutBinding(@NonNull HorizontalScrollView rootView,
                                           @NonNull HorizontalScrollView horizontalScrollView,
                                           @NonNull RecyclerView rlBusinessName,
                                           @NonNull RecyclerView rlDailyReport) {
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.rlBusinessName = rlBusinessName;
        this.rlDailyReport = rlDailyReport;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineLeftTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineLeftTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root that bind casts. Attaching,
        // if requested, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_mine_left_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineLeftTopLayoutBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException even when both lists exist.
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView;
        // id tracks the lookup in progress. If rl_daily_report is missing, the message names it
        // rather than rl_business_name.
        int id = R.id.rl_business_name;
        RecyclerView rlBusinessName = rootView.findViewById(id);
        if (rlBusinessName != null) {
            id = R.id.rl_daily_report;
            RecyclerView rlDailyReport = rootView.findViewById(id);
            if (rlDailyReport != null) {
                return new ModuleMineLeftTopLayoutBinding((HorizontalScrollView) rootView, horizontalScrollView, rlBusinessName, rlDailyReport);
            }
        }

        // Reached only when a lookup returned null. The resource name of the failing ID goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
