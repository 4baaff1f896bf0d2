/*
 * Binds the company certification screen layout, rooted in a ConstraintLayout, to twelve typed
 * view references: a button, several layouts, two images, a title bar and text views. Both inflate
 * overloads end in bind, which resolves every child by id in field order and builds the object
 * only when all of them are found. The fields are final and set once, and there is no other state.
 * A missing id makes bind throw with that id's resource name instead of returning.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityCertificationCompanyBinding implements ViewBinding {
    /**
     * The layout root. bind casts its argument to ConstraintLayout, so a root of another type
     * throws ClassCastException once all the children have been found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button mBtIKnow;

    @NonNull
    public final ConstraintLayout mClStepID;

    @NonNull
    public final FrameLayout mFrameLayout;

    @NonNull
    public final ImageView mIvStepID;

    @NonNull
    public final ImageView mIvStepLicense;

    @NonNull
    public final LinearLayout mLySubmitSuccess;

    @NonNull
    public final RelativeLayout mRlStep;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final TextView mTvStep1;

    @NonNull
    public final TextView mTvStep2;

    @NonNull
    public final TextView mTvStepBusinessLicense;

    @NonNull
    public final TextView mTvStepIDNumber;

    /**
     * Reached only from bind, after each lookup has returned non-null.
     */
    private ModuleMineActivityCertificationCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button mBtIKnow, @NonNull ConstraintLayout mClStepID,
            @NonNull FrameLayout mFrameLayout, @NonNull ImageView mIvStepID,
            @NonNull ImageView mIvStepLicense, @NonNull LinearLayout mLySubmitSuccess,
            @NonNull RelativeLayout mRlStep, @NonNull TitleBar mTitleBar,
            @NonNull TextView mTvStep1, @NonNull TextView mTvStep2,
            @NonNull TextView mTvStepBusinessLicense, @NonNull TextView mTvStepIDNumber) {
        this.rootView = rootView;
        this.mBtIKnow = mBtIKnow;
        this.mClStepID = mClStepID;
        this.mFrameLayout = mFrameLayout;
        this.mIvStepID = mIvStepID;
        this.mIvStepLicense = mIvStepLicense;
        this.mLySubmitSuccess = mLySubmitSuccess;
        this.mRlStep = mRlStep;
        this.mTitleBar = mTitleBar;
        this.mTvStep1 = mTvStep1;
        this.mTvStep2 = mTvStep2;
        this.mTvStepBusinessLicense = mTvStepBusinessLicense;
        this.mTvStepIDNumber = mTvStepIDNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind, typed so callers can use it without a cast.
        return rootView;
    }

    /**
     * Detached inflation with no parent and no attaching; the caller places getRoot() itself.
     */
    @NonNull
    public static ModuleMineActivityCertificationCompanyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params, and attaching happens here by
     * hand, so bind always works on the new root. A true flag needs a non-null parent.
     */
    @NonNull
    public static ModuleMineActivityCertificationCompanyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_mine_activity_certification_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineActivityCertificationCompanyBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // id is set before every lookup, so a break leaves it naming the view that was not found.
        // Lookups stop at the first miss.
        missingId: {
            id = R.id.mBtIKnow;
            // The mBtIKnow, mFrameLayout and mTitleBar ids also appear in the phone and problem
            // bindings. Each lookup searches only this rootView, so the same id resolves to this
            // layout's own view.
            Button mBtIKnow = rootView.findViewById(id);
            if (mBtIKnow == null) {
                break missingId;
            }

            id = R.id.mClStepID;
            ConstraintLayout mClStepID = rootView.findViewById(id);
            if (mClStepID == null) {
                break missingId;
            }

            id = R.id.mFrameLayout;
            FrameLayout mFrameLayout = rootView.findViewById(id);
            if (mFrameLayout == null) {
                break missingId;
            }

            id = R.id.mIvStepID;
            ImageView mIvStepID = rootView.findViewById(id);
            if (mIvStepID == null) {
                break missingId;
            }

            id = R.id.mIvStepLicense;
            ImageView mIvStepLicense = rootView.findViewById(id);
            if (mIvStepLicense == null) {
                break missingId;
            }

            id = R.id.mLySubmitSuccess;
            LinearLayout mLySubmitSuccess = rootView.findViewById(id);
            if (mLySubmitSuccess == null) {
                break missingId;
            }

            id = R.id.mRlStep;
            RelativeLayout mRlStep = rootView.findViewById(id);
            if (mRlStep == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = rootView.findViewById(id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.mTvStep1;
            TextView mTvStep1 = rootView.findViewById(id);
            if (mTvStep1 == null) {
                break missingId;
            }

            id = R.id.mTvStep2;
            TextView mTvStep2 = rootView.findViewById(id);
            if (mTvStep2 == null) {
                break missingId;
            }

            id = R.id.mTvStepBusinessLicense;
            TextView mTvStepBusinessLicense = rootView.findViewById(id);
            if (mTvStepBusinessLicense == null) {
                break missingId;
            }

            id = R.id.mTvStepIDNumber;
            TextView mTvStepIDNumber = rootView.findViewById(id);
            if (mTvStepIDNumber == null) {
                break missingId;
            }

            // All twelve lookups have succeeded at this point, and the root cast is the last
            // check.
            return new ModuleMineActivityCertificationCompanyBinding((ConstraintLayout) rootView,
                    mBtIKnow, mClStepID, mFrameLayout, mIvStepID, mIvStepLicense, mLySubmitSuccess,
                    mRlStep, mTitleBar, mTvStep1, mTvStep2, mTvStepBusinessLicense,
                    mTvStepIDNumber);
        }
        // Example: if mBtIKnow through mRlStep resolve but mTitleBar does not, id is
        // R.id.mTitleBar and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown so that no caller can receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
