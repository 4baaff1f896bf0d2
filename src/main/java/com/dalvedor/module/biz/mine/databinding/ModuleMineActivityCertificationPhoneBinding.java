/*
 * Binds the phone certification screen layout, rooted in a ConstraintLayout, to five typed view
 * references. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each child by id and builds the object only when all of them are present; otherwise it throws,
 * naming the first missing id. The fields are final, and nothing else is stored.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityCertificationPhoneBinding implements ViewBinding {
    /**
     * The layout root, cast from bind's argument; a root that is not a ConstraintLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button mBtIKnow;

    @NonNull
    public final FrameLayout mFrameLayout;

    @NonNull
    public final LinearLayout mLyPhoneSuccess;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final TextView mTvPhoneSuccessTip;

    /**
     * Called only by bind, once all five lookups have found their views.
     */
    private ModuleMineActivityCertificationPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button mBtIKnow, @NonNull FrameLayout mFrameLayout,
            @NonNull LinearLayout mLyPhoneSuccess, @NonNull TitleBar mTitleBar,
            @NonNull TextView mTvPhoneSuccessTip) {
        this.rootView = rootView;
        this.mBtIKnow = mBtIKnow;
        this.mFrameLayout = mFrameLayout;
        this.mLyPhoneSuccess = mLyPhoneSuccess;
        this.mTitleBar = mTitleBar;
        this.mTvPhoneSuccessTip = mTvPhoneSuccessTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller adds getRoot() to the view tree.
     */
    @NonNull
    public static ModuleMineActivityCertificationPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params to the inflater, while attaching is done separately here.
     * When attachToParent is true, parent must not be null.
     */
    @NonNull
    public static ModuleMineActivityCertificationPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_mine_activity_certification_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineActivityCertificationPhoneBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Lookups follow the field order, and id is updated before each one, so the first miss
        // stops the rest and keeps its id for the message.
        missingId: {
            id = R.id.mBtIKnow;
            Button mBtIKnow = rootView.findViewById(id);
            if (mBtIKnow == null) {
                break missingId;
            }

            id = R.id.mFrameLayout;
            FrameLayout mFrameLayout = rootView.findViewById(id);
            if (mFrameLayout == null) {
                break missingId;
            }

            id = R.id.mLyPhoneSuccess;
            LinearLayout mLyPhoneSuccess = rootView.findViewById(id);
            if (mLyPhoneSuccess == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = rootView.findViewById(id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.mTvPhoneSuccessTip;
            TextView mTvPhoneSuccessTip = rootView.findViewById(id);
            if (mTvPhoneSuccessTip == null) {
                break missingId;
            }

            // Every value passed here is non-null, because each null result has already left the
            // block.
            return new ModuleMineActivityCertificationPhoneBinding((ConstraintLayout) rootView,
                    mBtIKnow, mFrameLayout, mLyPhoneSuccess, mTitleBar, mTvPhoneSuccessTip);
        }
        // getResourceName turns the stored int id into a readable package:type/entry name; for
        // example, a missing mLyPhoneSuccess yields a message naming that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
