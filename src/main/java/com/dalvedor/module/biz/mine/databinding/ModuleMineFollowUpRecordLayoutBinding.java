/*
 * Binds the module_mine_follow_up_record_layout layout, a LinearLayout root, to nine typed fields:
 * a title bar, a content frame, two relative layouts, two text views and three plain views. Both
 * inflate overloads build the tree and hand it to bind. bind walks the nine ids in field order and
 * stops at the first one whose lookup returns null. It then throws a NullPointerException naming
 * that id. The private constructor runs only with every view found, so each public field of a
 * returned binding refers to a view inside the bound tree.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineFollowUpRecordLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * center, mViewTrackingFollow and mViewTrackingLog are typed as plain View, so their lookups
     * accept any widget class.
     */
    @NonNull
    public final View center;

    /**
     * flContent is bound like the other fields, and nothing here adds views to it.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TitleBar followUpBar;

    @NonNull
    public final RelativeLayout mContractEvent;

    @NonNull
    public final RelativeLayout mContractTracking;

    @NonNull
    public final TextView mTvTrackingFollow;

    @NonNull
    public final TextView mTvTrackingLog;

    @NonNull
    public final View mViewTrackingFollow;

    @NonNull
    public final View mViewTrackingLog;

    /**
     * Called only by bind, with all nine views already found, so none of the assigned fields is
     * null.
     */
    private ModuleMineFollowUpRecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull View center,
            @NonNull FrameLayout flContent, @NonNull TitleBar followUpBar, @NonNull RelativeLayout mContractEvent,
            @NonNull RelativeLayout mContractTracking, @NonNull TextView mTvTrackingFollow,
            @NonNull TextView mTvTrackingLog, @NonNull View mViewTrackingFollow, @NonNull View mViewTrackingLog) {
        this.rootView = rootView;
        this.center = center;
        this.flContent = flContent;
        this.followUpBar = followUpBar;
        this.mContractEvent = mContractEvent;
        this.mContractTracking = mContractTracking;
        this.mTvTrackingFollow = mTvTrackingFollow;
        this.mTvTrackingLog = mTvTrackingLog;
        this.mViewTrackingFollow = mViewTrackingFollow;
        this.mViewTrackingLog = mViewTrackingLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, cast once at construction.
        return rootView;
    }

    @NonNull
    public static ModuleMineFollowUpRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineFollowUpRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, and the add is left to
        // the flag check below.
        View root = inflater.inflate(R.layout.module_mine_follow_up_record_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineFollowUpRecordLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // id is assigned ahead of every lookup, so a break leaves it on the first missing view
            // in the order written.
            id = R.id.center;
            View center = rootView.findViewById(id);
            if (center == null) {
                break missingId;
            }

            id = R.id.fl_content;
            // The assignment casts to FrameLayout, so a different class under fl_content throws
            // ClassCastException instead of the missing-view error.
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.followUp_bar;
            // followUp_bar must resolve to a TitleBar, or the assignment fails with
            // ClassCastException.
            TitleBar followUpBar = rootView.findViewById(id);
            if (followUpBar == null) {
                break missingId;
            }

            id = R.id.mContractEvent;
            // The two RelativeLayout lookups are checked one by one, so if mContractEvent is
            // missing, mContractTracking is never searched for.
            RelativeLayout mContractEvent = rootView.findViewById(id);
            if (mContractEvent == null) {
                break missingId;
            }

            id = R.id.mContractTracking;
            RelativeLayout mContractTracking = rootView.findViewById(id);
            if (mContractTracking == null) {
                break missingId;
            }

            id = R.id.mTvTrackingFollow;
            TextView mTvTrackingFollow = rootView.findViewById(id);
            if (mTvTrackingFollow == null) {
                break missingId;
            }

            id = R.id.mTvTrackingLog;
            TextView mTvTrackingLog = rootView.findViewById(id);
            if (mTvTrackingLog == null) {
                break missingId;
            }

            id = R.id.mViewTrackingFollow;
            View mViewTrackingFollow = rootView.findViewById(id);
            if (mViewTrackingFollow == null) {
                break missingId;
            }

            // This is the ninth and last lookup, and passing it is the only way to reach the
            // constructor.
            id = R.id.mViewTrackingLog;
            View mViewTrackingLog = rootView.findViewById(id);
            if (mViewTrackingLog == null) {
                break missingId;
            }

            // The LinearLayout cast runs after every lookup, so a root of another type throws
            // ClassCastException only once all children were found.
            return new ModuleMineFollowUpRecordLayoutBinding((LinearLayout) rootView, center, flContent, followUpBar,
                    mContractEvent, mContractTracking, mTvTrackingFollow, mTvTrackingLog, mViewTrackingFollow,
                    mViewTrackingLog);
        }
        // For example, a missing mTvTrackingLog leaves id at R.id.mTvTrackingLog, and
        // getResourceName turns it into the package:type/entry text of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
