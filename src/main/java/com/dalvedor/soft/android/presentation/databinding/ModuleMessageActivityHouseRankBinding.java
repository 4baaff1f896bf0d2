/*
 * Gives typed references to the views of the module_message_activity_house_rank layout, including
 * a RecyclerView and a TabLayout from a separate widget package. inflate builds the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind finds each id
 * under the root in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name, and getRoot returns
 * the LinearLayout root that holds the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file "module_message_activity_house_rank.xml".
 */
public final class ModuleMessageActivityHouseRankBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind casts the view it receives to LinearLayout before it is
     * stored here.
     */
    @SuppressWarnings("hiding")
    private final LinearLayout rootView;

    /**
     * The id android:id="@+id/iv_house_rank_back" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView ivHouseRankBack;

    /**
     * The id android:id="@+id/llContainer" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout llContainer;

    /**
     * The id android:id="@+id/rvHouseRank" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RecyclerView rvHouseRank;

    /**
     * The id android:id="@+id/tl_tab_house_rank" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TabLayout tlTabHouseRank;

    /**
     * The id android:id="@+id/tvAccounts" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvAccounts;

    /**
     * The id android:id="@+id/tvCommunityName" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvCommunityName;

    /**
     * The id android:id="@+id/tv_praises" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvPraises;

    /**
     * The id android:id="@+id/tv_rank" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvRank;

    /**
     * The id android:id="@+id/tv_rank_share" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvRankShare;

    /**
     * Only reached from bind, so every looked-up view argument has been null-checked; it stores
     * references and performs no lookups.
     */
    private ModuleMessageActivityHouseRankBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHouseRankBack, @NonNull LinearLayout llContainer,
            @NonNull RecyclerView rvHouseRank, @NonNull TabLayout tlTabHouseRank,
            @NonNull TextView tvAccounts, @NonNull TextView tvCommunityName,
            @NonNull TextView tvPraises, @NonNull TextView tvRank, @NonNull TextView tvRankShare) {
        this.rootView = rootView;
        this.ivHouseRankBack = ivHouseRankBack;
        this.llContainer = llContainer;
        this.rvHouseRank = rvHouseRank;
        this.tlTabHouseRank = tlTabHouseRank;
        this.tvAccounts = tvAccounts;
        this.tvCommunityName = tvCommunityName;
        this.tvPraises = tvPraises;
        this.tvRank = tvRank;
        this.tvRankShare = tvRankShare;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not turned into layout params until it is
     * added to a container.
     */
    @NonNull
    public static ModuleMessageActivityHouseRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call below
     * throws.
     */
    @NonNull
    public static ModuleMessageActivityHouseRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, not parent, and that root
        // is what bind must receive.
        View root = inflater.inflate(R.layout.module_message_activity_house_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageActivityHouseRankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Control leaves this block only by break, carrying the id that failed; the return inside
        // ends the success path first.
        missingId: {
            // Setting id ahead of each lookup is what lets the error path report the right view,
            // for example R.id.rvHouseRank if that list is absent while the two views before it
            // are found.
            id = R.id.iv_house_rank_back;
            ImageView ivHouseRankBack = rootView.findViewById(R.id.iv_house_rank_back);
            if (ivHouseRankBack == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = rootView.findViewById(R.id.llContainer);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rvHouseRank;
            RecyclerView rvHouseRank = rootView.findViewById(R.id.rvHouseRank);
            if (rvHouseRank == null) {
                break missingId;
            }

            id = R.id.tl_tab_house_rank;
            // The TabLayout type is taken from the variable, so a different view type at this id
            // fails with ClassCastException rather than with the missing-view error.
            TabLayout tlTabHouseRank = rootView.findViewById(R.id.tl_tab_house_rank);
            if (tlTabHouseRank == null) {
                break missingId;
            }

            id = R.id.tvAccounts;
            TextView tvAccounts = rootView.findViewById(R.id.tvAccounts);
            if (tvAccounts == null) {
                break missingId;
            }

            id = R.id.tvCommunityName;
            TextView tvCommunityName = rootView.findViewById(R.id.tvCommunityName);
            if (tvCommunityName == null) {
                break missingId;
            }

            id = R.id.tv_praises;
            TextView tvPraises = rootView.findViewById(R.id.tv_praises);
            if (tvPraises == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(R.id.tv_rank);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_rank_share;
            TextView tvRankShare = rootView.findViewById(R.id.tv_rank_share);
            if (tvRankShare == null) {
                break missingId;
            }

            // Here all nine lookups succeeded; the root cast throws ClassCastException if the view
            // passed to bind is not a LinearLayout.
            return new ModuleMessageActivityHouseRankBinding((LinearLayout) rootView,
                    ivHouseRankBack, llContainer, rvHouseRank, tlTabHouseRank, tvAccounts,
                    tvCommunityName, tvPraises, tvRank, tvRankShare);
        }
        // getResourceName gives the id's full name in package:type/entry form, so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
