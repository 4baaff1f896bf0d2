/*
 * Binds the company compare card layout, whose CardView root holds two images, a MyPercentageBar,
 * a RecyclerView and two text views. bind differs from the sibling bindings in one step: the
 * cardView field is the root itself, taken by a cast rather than by id, so it can never be
 * reported missing. The other six children are looked up in field order. The first absent one
 * stops binding with a NullPointerException naming its id. Both inflate overloads end in the same
 * bind call.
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
import com.dalvedor.module.sdk.ui.MyPercentageBar;

public final class ModuleMessageCompantyCompareBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView. bind sets both from the one root, so this field exposes the
     * card directly alongside getRoot.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivCompareArrow;

    @NonNull
    public final ImageView ivDataCompare;

    @NonNull
    public final MyPercentageBar myPercentageBar;

    @NonNull
    public final RecyclerView rvCompanyCompareView;

    @NonNull
    public final TextView tvCompanyCompare;

    @NonNull
    public final TextView tvCompareTime;

    private ModuleMessageCompantyCompareBinding(@NonNull CardView rootView,
            @NonNull CardView cardView, @NonNull ImageView ivCompareArrow,
            @NonNull ImageView ivDataCompare, @NonNull MyPercentageBar myPercentageBar,
            @NonNull RecyclerView rvCompanyCompareView, @NonNull TextView tvCompanyCompare,
            @NonNull TextView tvCompareTime) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivCompareArrow = ivCompareArrow;
        this.ivDataCompare = ivDataCompare;
        this.myPercentageBar = myPercentageBar;
        this.rvCompanyCompareView = rvCompanyCompareView;
        this.tvCompanyCompare = tvCompanyCompare;
        this.tvCompareTime = tvCompareTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageCompantyCompareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the card gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageCompantyCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching, if asked for, happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.module_message_companty_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageCompantyCompareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Failed lookups break out to the shared error path with id set to the failing id. Because
        // cardView is taken before any id is assigned, the error path is only ever reached through
        // one of the six lookups below.
        missingId: {
            // This cast runs before any lookup, so a root that is not a CardView fails here with
            // ClassCastException, ahead of every id check.
            CardView cardView = (CardView) rootView;

            id = R.id.ivCompareArrow;
            ImageView ivCompareArrow = rootView.findViewById(id);
            if (ivCompareArrow == null) {
                break missingId;
            }

            id = R.id.iv_data_compare;
            ImageView ivDataCompare = rootView.findViewById(id);
            if (ivDataCompare == null) {
                break missingId;
            }

            id = R.id.myPercentageBar;
            MyPercentageBar myPercentageBar = rootView.findViewById(id);
            if (myPercentageBar == null) {
                break missingId;
            }

            // Example: with both images and the bar found but rv_company_compare_view absent, id
            // is R.id.rv_company_compare_view at the break, and the two text views are not looked
            // up.
            id = R.id.rv_company_compare_view;
            RecyclerView rvCompanyCompareView = rootView.findViewById(id);
            if (rvCompanyCompareView == null) {
                break missingId;
            }

            id = R.id.tv_company_compare;
            TextView tvCompanyCompare = rootView.findViewById(id);
            if (tvCompanyCompare == null) {
                break missingId;
            }

            id = R.id.tvCompareTime;
            TextView tvCompareTime = rootView.findViewById(id);
            if (tvCompareTime == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, so the private rootView field and
            // cardView hold the same reference.
            return new ModuleMessageCompantyCompareBinding((CardView) rootView, cardView,
                    ivCompareArrow, ivDataCompare, myPercentageBar, rvCompanyCompareView,
                    tvCompanyCompare, tvCompareTime);
        }
        // The message names the failing id through its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
