/*
 * Binds the views of the module_mine_data_tendency layout, whose root is a CardView, to typed
 * final fields so callers reach a chart and five text views without their own lookups. Both
 * inflate overloads end in bind, and bind looks up each child by id in a fixed order. The private
 * constructor is reached only once every lookup has returned a view. A caller can inflate a new
 * tree or pass an already inflated root to bind, and the returned object holds only the view
 * references.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.ChartView2;

public final class ModuleMineDataTendencyBinding implements ViewBinding {
    /**
     * Holds the same object passed to bind, cast to CardView, and getRoot hands it back.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ChartView2 chartView1;

    @NonNull
    public final TextView tvSeeMore;

    @NonNull
    public final TextView tvTendencyArea;

    @NonNull
    public final TextView tvTendencyRegion;

    @NonNull
    public final TextView tvTendencyStatistic;

    @NonNull
    public final TextView tvTendencyTime;

    private ModuleMineDataTendencyBinding(@NonNull CardView rootView, @NonNull ChartView2 chartView1,
            @NonNull TextView tvSeeMore, @NonNull TextView tvTendencyArea, @NonNull TextView tvTendencyRegion,
            @NonNull TextView tvTendencyStatistic, @NonNull TextView tvTendencyTime) {
        // The constructor is private, so every instance comes through bind and never holds a null
        // field.
        this.rootView = rootView;
        this.chartView1 = chartView1;
        this.tvSeeMore = tvSeeMore;
        this.tvTendencyArea = tvTendencyArea;
        this.tvTendencyRegion = tvTendencyRegion;
        this.tvTendencyStatistic = tvTendencyStatistic;
        this.tvTendencyTime = tvTendencyTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineDataTendencyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDataTendencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, and the add is left to the step below.
        View root = inflater.inflate(R.layout.module_mine_data_tendency, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, because
            // only the flag is checked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDataTendencyBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.chart_view_1;
            // findViewById also matches rootView itself, and the assignment casts to ChartView2,
            // so a different view class under this id throws ClassCastException.
            ChartView2 chartView1 = rootView.findViewById(id);
            if (chartView1 == null) {
                break missingId;
            }

            // If chart_view_1 was found but tvSeeMore is not, the break leaves id at
            // R.id.tvSeeMore and the later views are not looked up.
            id = R.id.tvSeeMore;
            TextView tvSeeMore = rootView.findViewById(id);
            if (tvSeeMore == null) {
                break missingId;
            }

            id = R.id.tvTendencyArea;
            TextView tvTendencyArea = rootView.findViewById(id);
            if (tvTendencyArea == null) {
                break missingId;
            }

            id = R.id.tvTendencyRegion;
            TextView tvTendencyRegion = rootView.findViewById(id);
            if (tvTendencyRegion == null) {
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

            // The CardView cast comes only after all six lookups succeed, so a root of another
            // type throws ClassCastException here rather than a missing-view error.
            return new ModuleMineDataTendencyBinding((CardView) rootView, chartView1, tvSeeMore, tvTendencyArea,
                    tvTendencyRegion, tvTendencyStatistic, tvTendencyTime);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
