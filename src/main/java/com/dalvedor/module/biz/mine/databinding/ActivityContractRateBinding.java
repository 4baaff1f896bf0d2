/*
 * Holds typed references to the views of the contract rate layout: a ConstraintLayout root, a
 * title row, a list and a title bar. A caller gets an instance either by inflating the layout with
 * one of the two inflate methods or by passing an already inflated root to bind. Both routes end
 * in bind, which finds every required child and throws at once if one is absent, so a returned
 * instance never holds a null view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityContractRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TitleBar titleBar;

    private ActivityContractRateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTitle,
                                @NonNull RecyclerView rvList, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractRateBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params. Attaching is
        // done by hand below, so a caller passing attachToParent as true must also pass a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_contract_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContractRateBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up, so after any break out of the labeled block it
        // names the first child that was not found.
        int id;
        missingId: {
            id = R.id.llTitle;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityContractRateBinding((ConstraintLayout) rootView, llTitle, rvList, titleBar);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
