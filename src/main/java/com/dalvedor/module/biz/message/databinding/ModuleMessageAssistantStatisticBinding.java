/*
 * Binds the assistant statistic layout: a LinearLayout root holding a TitleBar and four custom
 * views, CompanyStatisticsView, CompanyCompareView, DataDetailView and CompanyTendencyView. Both
 * inflate overloads funnel into bind. bind finds each child by id and builds the binding through
 * the private constructor only when all five are present. Callers then reach those views through
 * the public final fields. A layout lacking any of the five ids makes bind throw a
 * NullPointerException that names the first missing one.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.biz.message.stastic.view.CompanyCompareView;
import com.dalvedor.module.biz.message.stastic.view.CompanyStatisticsView;
import com.dalvedor.module.biz.message.stastic.view.CompanyTendencyView;
import com.dalvedor.module.biz.message.stastic.view.DataDetailView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageAssistantStatisticBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CompanyStatisticsView allStaticView;

    @NonNull
    public final CompanyCompareView companyCompareView;

    @NonNull
    public final DataDetailView companyDetailView;

    @NonNull
    public final CompanyTendencyView dataTendencyView;

    @NonNull
    public final TitleBar titleBarWeiZhan;

    private ModuleMessageAssistantStatisticBinding(@NonNull LinearLayout rootView,
            @NonNull CompanyStatisticsView allStaticView,
            @NonNull CompanyCompareView companyCompareView,
            @NonNull DataDetailView companyDetailView,
            @NonNull CompanyTendencyView dataTendencyView, @NonNull TitleBar titleBarWeiZhan) {
        this.rootView = rootView;
        this.allStaticView = allStaticView;
        this.companyCompareView = companyCompareView;
        this.companyDetailView = companyDetailView;
        this.dataTendencyView = dataTendencyView;
        this.titleBarWeiZhan = titleBarWeiZhan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageAssistantStatisticBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root carries no
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageAssistantStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent only shapes the layout
        // params, and the returned view is the inflated root that bind expects.
        View root = inflater.inflate(R.layout.module_message_assistant_statistic, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageAssistantStatisticBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Example: if company_detail_view is missing, the first two lookups succeed and the third
        // breaks out with id equal to R.id.company_detail_view. The lookups for the tendency view
        // and the title bar never run.
        missingId: {
            id = R.id.all_static_view;
            // findViewById is generic, so the result is cast to the declared type. A view with
            // this id but an unrelated class fails here with ClassCastException, not with the
            // missing-view error.
            CompanyStatisticsView allStaticView = rootView.findViewById(id);
            if (allStaticView == null) {
                break missingId;
            }

            id = R.id.company_compare_view;
            CompanyCompareView companyCompareView = rootView.findViewById(id);
            if (companyCompareView == null) {
                break missingId;
            }

            id = R.id.company_detail_view;
            DataDetailView companyDetailView = rootView.findViewById(id);
            if (companyDetailView == null) {
                break missingId;
            }

            id = R.id.data_tendency_view;
            CompanyTendencyView dataTendencyView = rootView.findViewById(id);
            if (dataTendencyView == null) {
                break missingId;
            }

            id = R.id.title_bar_wei_zhan;
            TitleBar titleBarWeiZhan = rootView.findViewById(id);
            if (titleBarWeiZhan == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ModuleMessageAssistantStatisticBinding((LinearLayout) rootView, allStaticView,
                    companyCompareView, companyDetailView, dataTendencyView, titleBarWeiZhan);
        }
        // Only a break reaches this point, so id is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
