/*
 * Binds the company tendency card layout: a CardView root holding a ChartView2, two images, a
 * RecyclerView and two text views. Either inflate overload inflates the layout and passes the
 * result to bind. bind checks the six child ids in field order and only then calls the private
 * constructor. Every field is final and non-null once bind returns. A missing child makes bind
 * throw a NullPointerException carrying that child's resource name instead.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.ChartView2;

public final class ModuleMessageCompantyTendencyBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ChartView2 chartView1;

    @NonNull
    public final ImageView ivDataDropArrow;

    @NonNull
    public final ImageView ivDataTendency;

    @NonNull
    public final RecyclerView rvCompanyTendencyView;

    @NonNull
    public final TextView tvTendencyStatistic;

    @NonNull
    public final TextView tvTendencyTime;

    private ModuleMessageCompantyTendencyBinding(@NonNull CardView rootView,
            @NonNull ChartView2 chartView1, @NonNull ImageView ivDataDropArrow,
            @NonNull ImageView ivDataTendency, @NonNull RecyclerView rvCompanyTendencyView,
            @NonNull TextView tvTendencyStatistic, @NonNull TextView tvTendencyTime) {
        this.rootView = rootView;
        this.chartView1 = chartView1;
        this.ivDataDropArrow = ivDataDropArrow;
        this.ivDataTendency = ivDataTendency;
        this.rvCompanyTendencyView = rvCompanyTendencyView;
        this.tvTendencyStatistic = tvTendencyStatistic;
        this.tvTendencyTime = tvTendencyTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageCompantyTendencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageCompantyTendencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the card itself, which bind then casts to
        // CardView. A given parent only shapes the layout params.
        View root = inflater.inflate(R.layout.module_message_companty_tendency, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageCompantyTendencyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Example: with chart_view_1 present but ivDataDropArrow absent, the second check breaks
        // out holding R.id.ivDataDropArrow, and none of the four later lookups run.
        missingId: {
            id = R.id.chart_view_1;
            // The generic findViewById result is cast to ChartView2. A view with this id of
            // another class throws ClassCastException here instead of reaching the missing-view
            // path.
            ChartView2 chartView1 = rootView.findViewById(id);
            if (chartView1 == null) {
                break missingId;
            }

            id = R.id.ivDataDropArrow;
            ImageView ivDataDropArrow = rootView.findViewById(id);
            if (ivDataDropArrow == null) {
                break missingId;
            }

            id = R.id.iv_data_tendency;
            ImageView ivDataTendency = rootView.findViewById(id);
            if (ivDataTendency == null) {
                break missingId;
            }

            id = R.id.rv_company_tendency_view;
            RecyclerView rvCompanyTendencyView = rootView.findViewById(id);
            if (rvCompanyTendencyView == null) {
                break missingId;
            }

            id = R.id.tv_tendency_statistic;
            TextView tvTendencyStatistic = rootView.findViewById(id);
            if (tvTendencyStatistic == null) {
                break missingId;
            }

            id = R.id.tvTendencyTime;
            TextView tvTendencyTime = rootView.findViewById(id);
            if (tvTendencyTime == null) {
                break missingId;
            }

            // Unlike the compare card, this binding keeps no separate field for the root. The cast
            // to CardView is the only check on the root's type and throws ClassCastException for
            // any other class.
            return new ModuleMessageCompantyTendencyBinding((CardView) rootView, chartView1,
                    ivDataDropArrow, ivDataTendency, rvCompanyTendencyView, tvTendencyStatistic,
                    tvTendencyTime);
        }
        // Only a break reaches here, so id is the id of the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
