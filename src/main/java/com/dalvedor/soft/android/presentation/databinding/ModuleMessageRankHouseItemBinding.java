/*
 * Gives typed references to the views of the module_message_rank_house_item layout, whose root is
 * a ConstraintLayout rather than a LinearLayout. inflate builds the layout without attaching it,
 * adds it to a parent only on request, and passes the root to bind. bind resolves each of the five
 * child ids in order and throws a NullPointerException naming the first one absent, and getRoot
 * returns the ConstraintLayout root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file "module_message_rank_house_item.xml".
 */
public final class ModuleMessageRankHouseItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind must receive a view of that type or its cast throws
     * ClassCastException.
     */
    @SuppressWarnings("hiding")
    private final ConstraintLayout rootView;

    /**
     * The id android:id="@+id/iv_image_back" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView ivImageBack;

    /**
     * The id android:id="@+id/tv_access_count" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvAccessCount;

    /**
     * The id android:id="@+id/tv_house_community_name" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvHouseCommunityName;

    /**
     * The id android:id="@+id/tv_house_info" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvHouseInfo;

    /**
     * The id android:id="@+id/tv_house_rank" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvHouseRank;

    /**
     * Private; instances exist only after bind found all five children, so no child field is null.
     */
    private ModuleMessageRankHouseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImageBack, @NonNull TextView tvAccessCount,
            @NonNull TextView tvHouseCommunityName, @NonNull TextView tvHouseInfo,
            @NonNull TextView tvHouseRank) {
        this.rootView = rootView;
        this.ivImageBack = ivImageBack;
        this.tvAccessCount = tvAccessCount;
        this.tvHouseCommunityName = tvHouseCommunityName;
        this.tvHouseInfo = tvHouseInfo;
        this.tvHouseRank = tvHouseRank;
    }

    /**
     * Returns ConstraintLayout rather than View, saving callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageRankHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the root gets layout params built for that parent
     * but is left for the caller to add.
     */
    @NonNull
    public static ModuleMessageRankHouseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the item's own root, not parent.
        View root = inflater.inflate(R.layout.module_message_rank_house_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageRankHouseItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The first null found ends the checks; for example, a missing tv_house_info leaves id at
        // R.id.tv_house_info and skips the tv_house_rank lookup.
        missingId: {
            id = R.id.iv_image_back;
            ImageView ivImageBack = rootView.findViewById(R.id.iv_image_back);
            if (ivImageBack == null) {
                break missingId;
            }

            id = R.id.tv_access_count;
            TextView tvAccessCount = rootView.findViewById(R.id.tv_access_count);
            if (tvAccessCount == null) {
                break missingId;
            }

            id = R.id.tv_house_community_name;
            TextView tvHouseCommunityName = rootView.findViewById(R.id.tv_house_community_name);
            if (tvHouseCommunityName == null) {
                break missingId;
            }

            id = R.id.tv_house_info;
            TextView tvHouseInfo = rootView.findViewById(R.id.tv_house_info);
            if (tvHouseInfo == null) {
                break missingId;
            }

            id = R.id.tv_house_rank;
            TextView tvHouseRank = rootView.findViewById(R.id.tv_house_rank);
            if (tvHouseRank == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views.
            return new ModuleMessageRankHouseItemBinding((ConstraintLayout) rootView, ivImageBack,
                    tvAccessCount, tvHouseCommunityName, tvHouseInfo, tvHouseRank);
        }
        // Turns the failing numeric id into its resource name so the exception text names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
