/*
 * Wraps the views of the activity_alliance layout in typed, non-null fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each child by id in a fixed order and only then calls the private constructor;
 * bind can also be used on a tree inflated elsewhere. The first id with no matching view stops
 * binding with a NullPointerException naming that resource, so a finished binding holds every
 * view. Here the root FrameLayout doubles as activityContainer.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.soft.android.presentation.R;

/**
 * {@link ViewBinding} for the {@code activity_alliance} layout.
 */
public final class ActivityAllianceBinding implements ViewBinding {
    /**
     * Top view of the inflated tree; it is the same object as activityContainer, since bind passes
     * the root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout activityContainer;

    @NonNull
    public final EditText etSearchBar;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final ImageView ivTitleSearchBarBack;

    @NonNull
    public final TextView leagueName;

    /**
     * Its id comes from com.dalvedor.module.biz.mine.R rather than this module's R, as
     * mViewPager's comes from com.dalvedor.module.biz.demand.R and the two search bar views' ids
     * come from com.dalvedor.dynamic.R.
     */
    @NonNull
    public final SimpleTabLayout mSimpleTabLayout;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final LinearLayout pop;

    @NonNull
    public final LinearLayout searchBarContainer;

    @NonNull
    public final ImageView searchBarMore;

    @NonNull
    public final ConstraintLayout titleSearchBar;

    private ActivityAllianceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activityContainer,
            @NonNull EditText etSearchBar, @NonNull ImageView ivSearchIcon,
            @NonNull ImageView ivTitleSearchBarBack, @NonNull TextView leagueName,
            @NonNull SimpleTabLayout mSimpleTabLayout, @NonNull ViewPager mViewPager,
            @NonNull LinearLayout pop, @NonNull LinearLayout searchBarContainer,
            @NonNull ImageView searchBarMore, @NonNull ConstraintLayout titleSearchBar) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.etSearchBar = etSearchBar;
        this.ivSearchIcon = ivSearchIcon;
        this.ivTitleSearchBarBack = ivTitleSearchBarBack;
        this.leagueName = leagueName;
        this.mSimpleTabLayout = mSimpleTabLayout;
        this.mViewPager = mViewPager;
        this.pop = pop;
        this.searchBarContainer = searchBarContainer;
        this.searchBarMore = searchBarMore;
        this.titleSearchBar = titleSearchBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllianceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root instead of
        // parent, which bind needs; parent still supplies matching layout params. Attaching by
        // hand afterwards gives the same tree while keeping that return value.
        View root = inflater.inflate(R.layout.activity_alliance, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllianceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any id is checked.
            FrameLayout activityContainer = (FrameLayout) rootView;

            // For example, if et_search_bar is found but ivSearchIcon is not, id still holds
            // R.id.ivSearchIcon when the block is left, because each id is stored before its
            // lookup.
            id = R.id.et_search_bar;
            // findViewById checks the root and its descendants and is generic, so a view with this
            // id but another type throws ClassCastException at this assignment rather than
            // reaching the missing-view message.
            EditText etSearchBar = rootView.findViewById(id);
            if (etSearchBar == null) {
                break missingId;
            }

            id = R.id.ivSearchIcon;
            ImageView ivSearchIcon = rootView.findViewById(id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.iv_title_search_bar_back;
            ImageView ivTitleSearchBarBack = rootView.findViewById(id);
            if (ivTitleSearchBarBack == null) {
                break missingId;
            }

            id = R.id.league_name;
            TextView leagueName = rootView.findViewById(id);
            if (leagueName == null) {
                break missingId;
            }

            id = com.dalvedor.module.biz.mine.R.id.mSimpleTabLayout;
            SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
            if (mSimpleTabLayout == null) {
                break missingId;
            }

            id = com.dalvedor.module.biz.demand.R.id.mViewPager;
            ViewPager mViewPager = rootView.findViewById(id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.pop;
            LinearLayout pop = rootView.findViewById(id);
            if (pop == null) {
                break missingId;
            }

            id = com.dalvedor.dynamic.R.id.search_bar_container;
            LinearLayout searchBarContainer = rootView.findViewById(id);
            if (searchBarContainer == null) {
                break missingId;
            }

            id = com.dalvedor.dynamic.R.id.search_bar_more;
            ImageView searchBarMore = rootView.findViewById(id);
            if (searchBarMore == null) {
                break missingId;
            }

            id = R.id.title_search_bar;
            ConstraintLayout titleSearchBar = rootView.findViewById(id);
            if (titleSearchBar == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new ActivityAllianceBinding((FrameLayout) rootView, activityContainer,
                    etSearchBar, ivSearchIcon, ivTitleSearchBarBack, leagueName, mSimpleTabLayout,
                    mViewPager, pop, searchBarContainer, searchBarMore, titleSearchBar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; only the first missing view in lookup order is reported, even if several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
