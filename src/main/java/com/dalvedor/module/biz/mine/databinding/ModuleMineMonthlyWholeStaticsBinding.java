/*
 * Binds the monthly whole statistics card, a CardView root with a ConstraintLayout, a list and
 * four text views. inflate inflates the card unattached, optionally adds it to a parent, and calls
 * bind. bind performs six lookups in a fixed order, each nested inside the previous one's success.
 * So the first missing view ends the chain, and the exception names that view's ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineMonthlyWholeStaticsBinding implements ViewBinding {
    /**
     * Root of the card. bind casts the passed view to CardView, so the layout's root must be one.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Found under R.id.llMonthlyMore and cast explicitly in bind. If the view under that ID has
     * another type, the cast throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llMonthlyMore;

    /**
     * The list is only referenced here. The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvAllStatisticView;

    @NonNull
    public final TextView tvAllStatistic;

    @NonNull
    public final TextView tvHouseType;

    @NonNull
    public final TextView tvReportTime;

    @NonNull
    public final TextView tvSelfArea;

    /**
     * Private, so instances exist only once bind has found all six views.
     */
    private ModuleMineMonthlyWholeStaticsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout llMonthlyMore, @NonNull RecyclerView rvAllStatisticView, @NonNull TextView tvAllStatistic, @NonNull TextView tvHouseType, @NonNull TextView tvReportTime, @NonNull TextView tvSelfArea) {
        this.rootView = rootView;
        this.llMonthlyMore = llMonthlyMore;
        this.rvAllStatisticView = rvAllStatisticView;
        this.tvAllStatistic = tvAllStatistic;
        this.tvHouseType = tvHouseType;
        this.tvReportTime = tvReportTime;
        this.tvSelfArea = tvSelfArea;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMineMonthlyWholeStaticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ModuleMineMonthlyWholeStaticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the card root that bind casts. Attaching is done next
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.module_mine_monthly_whole_statics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineMonthlyWholeStaticsBinding bind(@NonNull View rootView) {
        // Lookups run in the order llMonthlyMore, rv_all_statistic_view, tv_all_statistic,
        // tvHouseType, tvReportTime, tvSelfArea. If tvHouseType is missing, the chain stops there,
        // and id names it even when later views exist.
        int id = R.id.llMonthlyMore;
        ConstraintLayout llMonthlyMore = (ConstraintLayout)rootView.findViewById(id);
        if (llMonthlyMore != null) {
            id = R.id.rv_all_statistic_view;
            RecyclerView rvAllStatisticView = (RecyclerView)rootView.findViewById(id);
            if (rvAllStatisticView != null) {
                id = R.id.tv_all_statistic;
                TextView tvAllStatistic = (TextView)rootView.findViewById(id);
                if (tvAllStatistic != null) {
                    id = R.id.tvHouseType;
                    TextView tvHouseType = (TextView)rootView.findViewById(id);
                    if (tvHouseType != null) {
                        id = R.id.tvReportTime;
                        TextView tvReportTime = (TextView)rootView.findViewById(id);
                        if (tvReportTime != null) {
                            id = R.id.tvSelfArea;
                            TextView tvSelfArea = (TextView)rootView.findViewById(id);
                            if (tvSelfArea != null) {
                                // Reached only when all six lookups succeed. The root cast throws
                                // ClassCastException if the root is not a CardView.
                                return new ModuleMineMonthlyWholeStaticsBinding((CardView)rootView, llMonthlyMore, rvAllStatisticView, tvAllStatistic, tvHouseType, tvReportTime, tvSelfArea);
                            }
                        }
                    }
                }
            }
        }

        // Reached only from a failed null check. The message carries the resource name of the ID
        // held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
