/*
 * Binds the module_house_fragment_house_poster_2 layout to typed, final fields so callers reach
 * each widget without their own lookups. An instance comes from an inflate overload or from bind.
 * The inflate overloads inflate the layout and pass the root to bind, and bind can also wrap a
 * view already inflated from this layout. bind resolves every required child by id before it calls
 * the private constructor, so a returned binding holds no null field. If a child is missing, bind
 * throws a NullPointerException naming the first missing id in lookup order.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView;
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterRecyclerView;

/**
 * 房产海报 2 fragment 的视图绑定
 */
public final class ModuleHouseFragmentHousePoster2Binding implements ViewBinding {
    /**
     * The FrameLayout the layout inflates to. getRoot returns it, and it is the same object stored
     * in cardView.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by id: bind stores the root view itself here, so any change made through cardView
     * changes the root.
     */
    @NonNull
    public final FrameLayout cardView;
    @NonNull
    public final ImageView ivPosterBg;
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final ImageView mIvCode;
    @NonNull
    public final ImageView mIvHeadPortrait;
    @NonNull
    public final HousePosterItemView mPosterHeadView;
    @NonNull
    public final HousePosterRecyclerView mRvPosterTable;
    @NonNull
    public final TextView mTvCompany;
    @NonNull
    public final TextView mTvDescription;
    @NonNull
    public final TextView mTvName;
    @NonNull
    public final TextView mTvPhone;
    @NonNull
    public final TextView mTvTitle;
    @NonNull
    public final View mViewHeadLine;

    /**
     * Private, so bind is the only way to build an instance, and every field holds a view that a
     * lookup actually found.
     */
    private ModuleHouseFragmentHousePoster2Binding(@NonNull FrameLayout rootView,
                                                   @NonNull FrameLayout cardView,
                                                   @NonNull ImageView ivPosterBg,
                                                   @NonNull CardView mCardView,
                                                   @NonNull ImageView mIvCode,
                                                   @NonNull ImageView mIvHeadPortrait, @NonNull HousePosterItemView mPosterHeadView,
                                                   @NonNull HousePosterRecyclerView mRvPosterTable, @NonNull TextView mTvCompany,
                                                   @NonNull TextView mTvDescription, @NonNull TextView mTvName,
                                                   @NonNull TextView mTvPhone, @NonNull TextView mTvTitle, @NonNull View mViewHeadLine) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivPosterBg = ivPosterBg;
        this.mCardView = mCardView;
        this.mIvCode = mIvCode;
        this.mIvHeadPortrait = mIvHeadPortrait;
        this.mPosterHeadView = mPosterHeadView;
        this.mRvPosterTable = mRvPosterTable;
        this.mTvCompany = mTvCompany;
        this.mTvDescription = mTvDescription;
        this.mTvName = mTvName;
        this.mTvPhone = mTvPhone;
        this.mTvTitle = mTvTitle;
        this.mViewHeadLine = mViewHeadLine;
    }

    /**
     * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static ModuleHouseFragmentHousePoster2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false, so parent only supplies layout parameters; the
     * view is added by addView only when attachToParent is true. A true flag with a null parent
     * inflates the layout and then throws a NullPointerException at addView.
     */
    @NonNull
    public static ModuleHouseFragmentHousePoster2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_fragment_house_poster_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order inside the labeled block. On the first failed lookup,
     * break leaves the block while id still holds that view's id.
     */
    @NonNull
    public static ModuleHouseFragmentHousePoster2Binding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, after a break, it names exactly the view that was
        // not found.
        int id;
        missingId:
        {
            // The root layout itself is the card view
            FrameLayout cardView = (FrameLayout) rootView;

            // The root cast above runs before any lookup, so a root that is not a FrameLayout
            // throws ClassCastException before a missing child could be reported.
            id = R.id.ivPosterBg;
            // findViewById searches the root and its descendants. Assigning the result to
            // ImageView casts it, so an id that belongs to another widget type throws
            // ClassCastException instead of taking the missing-view path.
            ImageView ivPosterBg = rootView.findViewById(id);
            if (ivPosterBg == null) {
                break missingId;
            }

            id = R.id.mCardView;
            CardView mCardView = rootView.findViewById(id);
            if (mCardView == null) {
                break missingId;
            }

            id = R.id.mIvCode;
            ImageView mIvCode = rootView.findViewById(id);
            if (mIvCode == null) {
                break missingId;
            }

            id = R.id.mIvHeadPortrait;
            ImageView mIvHeadPortrait = rootView.findViewById(id);
            if (mIvHeadPortrait == null) {
                break missingId;
            }

            // The layout must declare HousePosterItemView here, and HousePosterRecyclerView for
            // mRvPosterTable below, or a subclass of each, for these implicit casts to succeed.
            id = R.id.mPosterHeadView;
            HousePosterItemView mPosterHeadView = rootView.findViewById(id);
            if (mPosterHeadView == null) {
                break missingId;
            }

            id = R.id.mRvPosterTable;
            HousePosterRecyclerView mRvPosterTable = rootView.findViewById(id);
            if (mRvPosterTable == null) {
                break missingId;
            }

            id = R.id.mTvCompany;
            TextView mTvCompany = rootView.findViewById(id);
            if (mTvCompany == null) {
                break missingId;
            }

            id = R.id.mTvDescription;
            TextView mTvDescription = rootView.findViewById(id);
            if (mTvDescription == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = rootView.findViewById(id);
            if (mTvName == null) {
                break missingId;
            }

            id = R.id.mTvPhone;
            TextView mTvPhone = rootView.findViewById(id);
            if (mTvPhone == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = rootView.findViewById(id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mViewHeadLine;
            View mViewHeadLine = rootView.findViewById(id);
            if (mViewHeadLine == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The second cast of rootView cannot
            // fail, because the same object already passed the cast into cardView.
            return new ModuleHouseFragmentHousePoster2Binding((FrameLayout) rootView, cardView,
                    ivPosterBg, mCardView, mIvCode, mIvHeadPortrait, mPosterHeadView, mRvPosterTable,
                    mTvCompany, mTvDescription, mTvName, mTvPhone, mTvTitle, mViewHeadLine);
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form. For example, it ends in id/mTvPhone when mTvPhone was the missing view, so the
        // message points to the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so no caller ever receives a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
