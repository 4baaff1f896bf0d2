/*
 * Binds the good news poster template, a ConstraintLayout root holding a background image, a staff
 * list and a description text view. inflate builds the view unattached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the three children by ID. It then reuses the
 * root itself as rlRoot, so it performs no fourth lookup. If any child is missing, bind throws an
 * exception naming that ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 喜报海报模板布局
 */
public final class ModuleMinePosterGoodNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvBackground;

    @NonNull
    public final RecyclerView mRvStaff;

    @NonNull
    public final TextView mTvDescription;

    /**
     * Always the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rlRoot;

    /**
     * Private, so instances come only from bind after all three child lookups succeed.
     */
    private ModuleMinePosterGoodNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBackground, @NonNull RecyclerView mRvStaff, @NonNull TextView mTvDescription,@NonNull  ConstraintLayout rlRoot) {
        this.rootView = rootView;
        this.mIvBackground = mIvBackground;
        this.mRvStaff = mRvStaff;
        this.mTvDescription = mTvDescription;
        this.rlRoot=rlRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMinePosterGoodNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ModuleMinePosterGoodNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the poster root itself. A requested attach happens next
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_mine_poster_good_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMinePosterGoodNewsBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the three lookups. If mTvDescription is absent, the
        // exception names R.id.mTvDescription.
        int id = R.id.mIvBackground;
        ImageView mIvBackground = (ImageView)rootView.findViewById(id);
        if (mIvBackground != null) {
            id = R.id.mRvStaff;
            RecyclerView mRvStaff = (RecyclerView)rootView.findViewById(id);
            if (mRvStaff != null) {
                id = R.id.mTvDescription;
                TextView mTvDescription = (TextView)rootView.findViewById(id);
                if (mTvDescription != null) {
                    // rlRoot is taken from the root rather than found by ID. The cast runs only
                    // after the three lookups, and it throws ClassCastException if the root is not
                    // a ConstraintLayout.
                    ConstraintLayout rlRoot= (ConstraintLayout) rootView;
                    return new ModuleMinePosterGoodNewsBinding((ConstraintLayout)rootView, mIvBackground, mRvStaff, mTvDescription,rlRoot);
                }
            }
        }

        // Reached only when a child lookup returned null. rlRoot cannot cause this path, because
        // it is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
