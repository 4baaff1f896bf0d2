/*
 * Binds the module_mine_activity_monthly_static layout. inflate builds the tree and hands its root
 * to bind, which finds five child views by id in a fixed order and constructs the binding only
 * when all of them exist. The first absent id stops the search and is reported in a
 * NullPointerException. Otherwise the root is cast to LinearLayout and exposed through getRoot.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;

/**
 * 我的-月度统计
 */
public final class ModuleMineActivityMonthlyStaticBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCollectSearchBack;

    @NonNull
    public final ImageView ivStatisticsSetting;

    /**
     * Despite the ll prefix, the view under this id is taken as a ConstraintLayout, and bind casts
     * it to that type.
     */
    @NonNull
    public final ConstraintLayout llFavoriteContainer;

    @NonNull
    public final TabLayout tlTabStatistics;

    @NonNull
    public final NoScrollViewPager vpMonthStaticViewPager;

    /**
     * Private, so only bind creates instances; it stores the references without checking them,
     * relying on bind to have rejected nulls.
     */
    private ModuleMineActivityMonthlyStaticBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ImageView ivCollectSearchBack, @NonNull ImageView ivStatisticsSetting,
                                                   @NonNull ConstraintLayout llFavoriteContainer, @NonNull TabLayout tlTabStatistics,
                                                   @NonNull NoScrollViewPager vpMonthStaticViewPager) {
        this.rootView = rootView;
        this.ivCollectSearchBack = ivCollectSearchBack;
        this.ivStatisticsSetting = ivStatisticsSetting;
        this.llFavoriteContainer = llFavoriteContainer;
        this.tlTabStatistics = tlTabStatistics;
        this.vpMonthStaticViewPager = vpMonthStaticViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineActivityMonthlyStaticBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineActivityMonthlyStaticBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches afterwards, so bind receives the layout's root
        // even when attachToParent is true. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.module_mine_activity_monthly_static, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineActivityMonthlyStaticBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, so at a break it holds the id that failed. For
        // example, a missing tl_tab_statistics leaves the first three views found, and
        // vp_month_static_view_pager is never searched.
        missingId: {
            id = R.id.iv_collect_search_back;
            ImageView ivCollectSearchBack = rootView.findViewById(id);
            if (ivCollectSearchBack == null) {
                break missingId;
            }

            id = R.id.iv_statistics_setting;
            ImageView ivStatisticsSetting = rootView.findViewById(id);
            if (ivStatisticsSetting == null) {
                break missingId;
            }

            id = R.id.llFavoriteContainer;
            ConstraintLayout llFavoriteContainer = rootView.findViewById(id);
            if (llFavoriteContainer == null) {
                break missingId;
            }

            id = R.id.tl_tab_statistics;
            // A view under this id whose class is not the imported TabLayout throws
            // ClassCastException on assignment rather than breaking out.
            TabLayout tlTabStatistics = rootView.findViewById(id);
            if (tlTabStatistics == null) {
                break missingId;
            }

            id = R.id.vp_month_static_view_pager;
            NoScrollViewPager vpMonthStaticViewPager = rootView.findViewById(id);
            if (vpMonthStaticViewPager == null) {
                break missingId;
            }

            return new ModuleMineActivityMonthlyStaticBinding((LinearLayout) rootView,
                    ivCollectSearchBack, ivStatisticsSetting, llFavoriteContainer, tlTabStatistics,
                    vpMonthStaticViewPager);
        }
        // Reached only through a break; the resource name gives the full name of the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
