/*
 * Binds the problem certification screen layout, rooted in a ConstraintLayout, to twelve typed
 * view references. Both inflate overloads inflate the layout and hand its root to bind, which
 * resolves each child by id in field order. The object is built only when every lookup succeeds,
 * and a missing id throws with its resource name. It uses some of the same ids as the company and
 * phone bindings, but each lookup searches only its own root, so those ids resolve to this
 * layout's views.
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

public final class ModuleMineActivityCertificationProblemBinding implements ViewBinding {
    /**
     * The layout root. bind casts to ConstraintLayout after the child lookups, so a root of
     * another type fails with ClassCastException only once every child is found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button mBtIKnow;

    @NonNull
    public final ConstraintLayout mClStepProblemSetting;

    @NonNull
    public final FrameLayout mFrameLayout;

    @NonNull
    public final ImageView mIvStepSetting;

    @NonNull
    public final ImageView mIvStepValidation;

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
    public final TextView mTvStepSetting;

    @NonNull
    public final TextView mTvStepValidation;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private ModuleMineActivityCertificationProblemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button mBtIKnow, @NonNull ConstraintLayout mClStepProblemSetting,
            @NonNull FrameLayout mFrameLayout, @NonNull ImageView mIvStepSetting,
            @NonNull ImageView mIvStepValidation, @NonNull LinearLayout mLySubmitSuccess,
            @NonNull RelativeLayout mRlStep, @NonNull TitleBar mTitleBar,
            @NonNull TextView mTvStep1, @NonNull TextView mTvStep2,
            @NonNull TextView mTvStepSetting, @NonNull TextView mTvStepValidation) {
        this.rootView = rootView;
        this.mBtIKnow = mBtIKnow;
        this.mClStepProblemSetting = mClStepProblemSetting;
        this.mFrameLayout = mFrameLayout;
        this.mIvStepSetting = mIvStepSetting;
        this.mIvStepValidation = mIvStepValidation;
        this.mLySubmitSuccess = mLySubmitSuccess;
        this.mRlStep = mRlStep;
        this.mTitleBar = mTitleBar;
        this.mTvStep1 = mTvStep1;
        this.mTvStep2 = mTvStep2;
        this.mTvStepSetting = mTvStepSetting;
        this.mTvStepValidation = mTvStepValidation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, with no lookup or copy.
        return rootView;
    }

    /**
     * Inflates detached, with no parent and so no parent layout params; the caller places
     * getRoot() itself.
     */
    @NonNull
    public static ModuleMineActivityCertificationProblemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with false gives the root layout params for that parent without attaching it.
     * The manual addView then attaches only on request, and a true flag with a null parent fails
     * there.
     */
    @NonNull
    public static ModuleMineActivityCertificationProblemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_mine_activity_certification_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineActivityCertificationProblemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Each step sets id first and then looks up the view, so a break leaves id naming the
        // failed lookup and skips all later ones.
        missingId: {
            id = R.id.mBtIKnow;
            Button mBtIKnow = rootView.findViewById(id);
            if (mBtIKnow == null) {
                break missingId;
            }

            // Looked up as a ConstraintLayout; the view under this id must be that class or a
            // subclass of it.
            id = R.id.mClStepProblemSetting;
            ConstraintLayout mClStepProblemSetting = rootView.findViewById(id);
            if (mClStepProblemSetting == null) {
                break missingId;
            }

            id = R.id.mFrameLayout;
            FrameLayout mFrameLayout = rootView.findViewById(id);
            if (mFrameLayout == null) {
                break missingId;
            }

            id = R.id.mIvStepSetting;
            ImageView mIvStepSetting = rootView.findViewById(id);
            if (mIvStepSetting == null) {
                break missingId;
            }

            id = R.id.mIvStepValidation;
            ImageView mIvStepValidation = rootView.findViewById(id);
            if (mIvStepValidation == null) {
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

            id = R.id.mTvStepSetting;
            TextView mTvStepSetting = rootView.findViewById(id);
            if (mTvStepSetting == null) {
                break missingId;
            }

            id = R.id.mTvStepValidation;
            TextView mTvStepValidation = rootView.findViewById(id);
            if (mTvStepValidation == null) {
                break missingId;
            }

            // Reaching this line means all twelve lookups succeeded; only the root cast can still
            // fail.
            return new ModuleMineActivityCertificationProblemBinding((ConstraintLayout) rootView,
                    mBtIKnow, mClStepProblemSetting, mFrameLayout, mIvStepSetting, mIvStepValidation,
                    mLySubmitSuccess, mRlStep, mTitleBar, mTvStep1, mTvStep2, mTvStepSetting,
                    mTvStepValidation);
        }
        // Example: if the first ten views resolve but mTvStepSetting does not, id holds
        // R.id.mTvStepSetting and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never hold a binding that has absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
