/*
 * Binds the module_house_fragment_house_poster_3 layout to typed, final fields for its text,
 * image, list, scroll and container views. Callers get an instance through an inflate overload,
 * which inflates the layout and forwards the root, or through bind on a view already inflated from
 * this layout. bind runs seventeen id lookups in a fixed order and constructs the binding only if
 * all succeed. The first failed lookup makes it throw a NullPointerException carrying that view's
 * resource name. The root itself is not looked up; it is stored as both rootView and cardView.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterImgRecyclerView;

/**
 * 房产海报 3 fragment 的视图绑定
 */
public final class ModuleHouseFragmentHousePoster3Binding implements ViewBinding {
    /**
     * The FrameLayout root of the layout, shared with cardView and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView callMe;
    /**
     * Holds the root view itself rather than a child, so it is the same object as rootView.
     */
    @NonNull
    public final FrameLayout cardView;
    /**
     * Bound to the id img_recycler_view. The field name differs from the id, so renaming the id in
     * the layout also requires changing the lookup in bind.
     */
    @NonNull
    public final HousePosterImgRecyclerView imgRecyclerView;
    @NonNull
    public final ImageView ivPosterBg;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final LinearLayout linear2;
    /**
     * Declared as ConstraintLayout, so the view under id linear3 in the layout must be a
     * ConstraintLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linear3;
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final ImageView mIvCode;
    @NonNull
    public final ImageView mIvFinger1;
    @NonNull
    public final ImageView mIvFinger2;
    @NonNull
    public final ImageView mIvHeadPortrait;
    @NonNull
    public final NestedScrollView mScrollView;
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

    /**
     * Private so that only bind creates instances, which keeps all eighteen public fields
     * non-null.
     */
    private ModuleHouseFragmentHousePoster3Binding(@NonNull FrameLayout rootView,
                                                   @NonNull TextView callMe,
                                                   @NonNull FrameLayout cardView, @NonNull HousePosterImgRecyclerView imgRecyclerView,
                                                   @NonNull ImageView ivPosterBg,
                                                   @NonNull LinearLayout linear1,
                                                   @NonNull LinearLayout linear2,
                                                   @NonNull ConstraintLayout linear3,
                                                   @NonNull CardView mCardView,
                                                   @NonNull ImageView mIvCode,
                                                   @NonNull ImageView mIvFinger1, @NonNull ImageView mIvFinger2,
                                                   @NonNull ImageView mIvHeadPortrait, @NonNull NestedScrollView mScrollView,
                                                   @NonNull TextView mTvCompany, @NonNull TextView mTvDescription,
                                                   @NonNull TextView mTvName, @NonNull TextView mTvPhone, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.callMe = callMe;
        this.cardView = cardView;
        this.imgRecyclerView = imgRecyclerView;
        this.ivPosterBg = ivPosterBg;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.mCardView = mCardView;
        this.mIvCode = mIvCode;
        this.mIvFinger1 = mIvFinger1;
        this.mIvFinger2 = mIvFinger2;
        this.mIvHeadPortrait = mIvHeadPortrait;
        this.mScrollView = mScrollView;
        this.mTvCompany = mTvCompany;
        this.mTvDescription = mTvDescription;
        this.mTvName = mTvName;
        this.mTvPhone = mTvPhone;
        this.mTvTitle = mTvTitle;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers can use FrameLayout methods on
     * the root without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root's XML layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ModuleHouseFragmentHousePoster3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false, so parent is used only to build layout parameters;
     * attaching happens afterwards through addView. Passing true with a null parent inflates the
     * layout and then throws a NullPointerException at addView.
     */
    @NonNull
    public static ModuleHouseFragmentHousePoster3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_fragment_house_poster_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup writes its id into the shared variable first, so a break out of the labeled
     * block leaves the missing view's id ready for the error message.
     */
    @NonNull
    public static ModuleHouseFragmentHousePoster3Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // callMe is looked up before the root is cast. If it is missing, its id is reported
            // even when the root is not a FrameLayout. If it is present and the root has the wrong
            // type, the cast that follows throws ClassCastException.
            id = R.id.callMe;
            TextView callMe = rootView.findViewById(id);
            if (callMe == null) {
                break missingId;
            }

            // The root layout itself is the card view
            FrameLayout cardView = (FrameLayout) rootView;

            // findViewById searches the whole subtree from the root. The result is cast to
            // HousePosterImgRecyclerView on assignment, so a view of another class under this id
            // throws ClassCastException instead of being reported as missing.
            id = R.id.img_recycler_view;
            HousePosterImgRecyclerView imgRecyclerView = rootView.findViewById(id);
            if (imgRecyclerView == null) {
                break missingId;
            }

            id = R.id.ivPosterBg;
            ImageView ivPosterBg = rootView.findViewById(id);
            if (ivPosterBg == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = rootView.findViewById(id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = rootView.findViewById(id);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.linear3;
            ConstraintLayout linear3 = rootView.findViewById(id);
            if (linear3 == null) {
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

            id = R.id.mIvFinger1;
            ImageView mIvFinger1 = rootView.findViewById(id);
            if (mIvFinger1 == null) {
                break missingId;
            }

            id = R.id.mIvFinger2;
            ImageView mIvFinger2 = rootView.findViewById(id);
            if (mIvFinger2 == null) {
                break missingId;
            }

            id = R.id.mIvHeadPortrait;
            ImageView mIvHeadPortrait = rootView.findViewById(id);
            if (mIvHeadPortrait == null) {
                break missingId;
            }

            // The layout must declare NestedScrollView, or a subclass, under mScrollView for this
            // cast to succeed.
            id = R.id.mScrollView;
            NestedScrollView mScrollView = rootView.findViewById(id);
            if (mScrollView == null) {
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

            // Reached only after every lookup returned a view. The cast for rootView cannot fail
            // here, because the same object already passed the cast into cardView.
            return new ModuleHouseFragmentHousePoster3Binding((FrameLayout) rootView, callMe,
                    cardView, imgRecyclerView, ivPosterBg, linear1, linear2, linear3, mCardView,
                    mIvCode, mIvFinger1, mIvFinger2, mIvHeadPortrait, mScrollView, mTvCompany,
                    mTvDescription, mTvName, mTvPhone, mTvTitle);
        }
        // Converts the numeric id into its package:type/entry resource name. For example, it ends
        // in id/linear2 when linear2 was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a partial binding, so callers
        // never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
