/*
 * Binds the module_house_fragment_kwai_promotion layout: a LinearLayout container and five text
 * views under a ConstraintLayout root. Callers obtain it from an inflate overload, which inflates
 * the layout and forwards the root to bind, or from bind on an existing view. bind looks up all
 * six views in a fixed order and constructs the binding only when each is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseFragmentKwaiPromotionBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot. It is not found by id but taken from the view
     * passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout mLyKsCount;
    @NonNull
    public final TextView mTvKsBind;
    @NonNull
    public final TextView mTvKsComment;
    @NonNull
    public final TextView mTvKsLike;
    @NonNull
    public final TextView mTvKsRebind;
    @NonNull
    public final TextView mTvKsWatched;

    /**
     * Private, so bind is the only constructor caller and all six public fields are guaranteed
     * non-null.
     */
    private ModuleHouseFragmentKwaiPromotionBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull LinearLayout mLyKsCount, @NonNull TextView mTvKsBind,
                                                    @NonNull TextView mTvKsComment, @NonNull TextView mTvKsLike,
                                                    @NonNull TextView mTvKsRebind, @NonNull TextView mTvKsWatched) {
        this.rootView = rootView;
        this.mLyKsCount = mLyKsCount;
        this.mTvKsBind = mTvKsBind;
        this.mTvKsComment = mTvKsComment;
        this.mTvKsLike = mTvKsLike;
        this.mTvKsRebind = mTvKsRebind;
        this.mTvKsWatched = mTvKsWatched;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static ModuleHouseFragmentKwaiPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so parent only shapes layout parameters. addView then
     * attaches the root if attachToParent is true, and it throws a NullPointerException if parent
     * is null in that case.
     */
    @NonNull
    public static ModuleHouseFragmentKwaiPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_fragment_kwai_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in the shared variable before searching, so breaking out of the
     * labeled block leaves the missing view's id for the error message.
     */
    @NonNull
    public static ModuleHouseFragmentKwaiPromotionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findViewById searches the root and its descendants. Assigning the result to
            // LinearLayout casts it, so a view of another type under this id throws
            // ClassCastException rather than being reported missing.
            id = R.id.mLyKsCount;
            LinearLayout mLyKsCount = rootView.findViewById(id);
            if (mLyKsCount == null) {
                break missingId;
            }

            id = R.id.mTvKsBind;
            TextView mTvKsBind = rootView.findViewById(id);
            if (mTvKsBind == null) {
                break missingId;
            }

            id = R.id.mTvKsComment;
            TextView mTvKsComment = rootView.findViewById(id);
            if (mTvKsComment == null) {
                break missingId;
            }

            id = R.id.mTvKsLike;
            TextView mTvKsLike = rootView.findViewById(id);
            if (mTvKsLike == null) {
                break missingId;
            }

            id = R.id.mTvKsRebind;
            TextView mTvKsRebind = rootView.findViewById(id);
            if (mTvKsRebind == null) {
                break missingId;
            }

            id = R.id.mTvKsWatched;
            TextView mTvKsWatched = rootView.findViewById(id);
            if (mTvKsWatched == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all six lookups. A root of
            // another type therefore passes every lookup and then fails with ClassCastException.
            return new ModuleHouseFragmentKwaiPromotionBinding((ConstraintLayout) rootView,
                    mLyKsCount, mTvKsBind, mTvKsComment, mTvKsLike, mTvKsRebind, mTvKsWatched);
        }
        // getResourceName gives the package:type/entry form. For example, it ends in
        // id/mTvKsRebind when that view was the first absent one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
