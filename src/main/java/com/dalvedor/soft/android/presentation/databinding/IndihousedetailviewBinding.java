/*
 * Binds the indihousedetailview layout, whose root is a LinearLayout, to typed references for
 * thirty-one of its child views. inflate builds the tree and passes the root to bind. bind looks
 * each view up by id in a fixed order and stops at the first null. Otherwise it hands all the
 * views with the root to the private constructor. A built binding holds every view in a public
 * final field, none of them null, so callers such as screens that fill in the text views read them
 * directly without searching the tree again.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.custom.widget.CircleImageView;
import com.dalvedor.soft.android.presentation.R;

public final class IndihousedetailviewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind supplies it by casting its argument
     * to LinearLayout, so it is the very view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field here is set once from a non-null lookup in bind, so a caller holding
     * a binding can use any of them without a null check. The declared types, including
     * CircleImageView and TitleBar, must match the views the layout places at those ids.
     */
    @NonNull
    public final LinearLayout Panel;

    @NonNull
    public final CircleImageView ibMortgageCalculator;

    @NonNull
    public final ImageView ivCallPhoneText;

    @NonNull
    public final CircleImageView ivEditStatus;

    @NonNull
    public final ImageView ivFromWeb;

    @NonNull
    public final ImageView ivSearchPhone;

    @NonNull
    public final LinearLayout text;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvBuildingType;

    @NonNull
    public final TextView tvBuiltYear;

    @NonNull
    public final TextView tvBusinessState;

    @NonNull
    public final TextView tvCommunity;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvCustomerPhone;

    @NonNull
    public final TextView tvDecoration;

    @NonNull
    public final TextView tvDirection;

    @NonNull
    public final TextView tvFloor;

    @NonNull
    public final TextView tvHouseNumber;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvLastRefreshTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvPubDesc;

    @NonNull
    public final TextView tvPublishTime;

    @NonNull
    public final TextView tvRentType;

    @NonNull
    public final TextView tvRoomCount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTvOwnerName;

    /**
     * Private, so instances come only from bind after all thirty-one views were found. It stores
     * the references in the order given and does not check them again.
     */
    private IndihousedetailviewBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout Panel, @NonNull CircleImageView ibMortgageCalculator,
                                       @NonNull ImageView ivCallPhoneText, @NonNull CircleImageView ivEditStatus,
                                       @NonNull ImageView ivFromWeb, @NonNull ImageView ivSearchPhone,
                                       @NonNull LinearLayout text, @NonNull TitleBar titleBar, @NonNull TextView tvArea,
                                       @NonNull TextView tvBlock, @NonNull TextView tvBuildingType,
                                       @NonNull TextView tvBuiltYear, @NonNull TextView tvBusinessState,
                                       @NonNull TextView tvCommunity, @NonNull TextView tvCustomerName,
                                       @NonNull TextView tvCustomerPhone, @NonNull TextView tvDecoration,
                                       @NonNull TextView tvDirection, @NonNull TextView tvFloor,
                                       @NonNull TextView tvHouseNumber, @NonNull TextView tvImage,
                                       @NonNull TextView tvLastRefreshTime, @NonNull TextView tvPayType,
                                       @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
                                       @NonNull TextView tvPubDesc, @NonNull TextView tvPublishTime,
                                       @NonNull TextView tvRentType, @NonNull TextView tvRoomCount,
                                       @NonNull TextView tvStatus, @NonNull TextView tvTvOwnerName) {
        this.rootView = rootView;
        this.Panel = Panel;
        this.ibMortgageCalculator = ibMortgageCalculator;
        this.ivCallPhoneText = ivCallPhoneText;
        this.ivEditStatus = ivEditStatus;
        this.ivFromWeb = ivFromWeb;
        this.ivSearchPhone = ivSearchPhone;
        this.text = text;
        this.titleBar = titleBar;
        this.tvArea = tvArea;
        this.tvBlock = tvBlock;
        this.tvBuildingType = tvBuildingType;
        this.tvBuiltYear = tvBuiltYear;
        this.tvBusinessState = tvBusinessState;
        this.tvCommunity = tvCommunity;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPhone = tvCustomerPhone;
        this.tvDecoration = tvDecoration;
        this.tvDirection = tvDirection;
        this.tvFloor = tvFloor;
        this.tvHouseNumber = tvHouseNumber;
        this.tvImage = tvImage;
        this.tvLastRefreshTime = tvLastRefreshTime;
        this.tvPayType = tvPayType;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvPubDesc = tvPubDesc;
        this.tvPublishTime = tvPublishTime;
        this.tvRentType = tvRentType;
        this.tvRoomCount = tvRoomCount;
        this.tvStatus = tvStatus;
        this.tvTvOwnerName = tvTvOwnerName;
    }

    /**
     * Returns the root typed as LinearLayout, meeting the ViewBinding contract with no cast needed
     * by callers.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static IndihousedetailviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and parent is used only to build layout params
     * for the root. Attaching happens afterwards through addView, so attachToParent may be true
     * only when parent is non-null.
     */
    @NonNull
    public static IndihousedetailviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.indihousedetailview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing, the root has already
        // been added to parent by the time bind throws.
        return bind(root);
    }

    /**
     * Stores each id before its search, so a null result leaves the failing id in place for the
     * message after the block. Only absence is tested: findViewById casts to the declared type, so
     * a view of the wrong type at a matching id throws ClassCastException at that lookup instead
     * of reaching the missing-view message.
     */
    @NonNull
    public static IndihousedetailviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Lookup order affects only which id the error reports. If Panel and tvPrice were both
            // absent, Panel is checked first and is the only one named.
            id = R.id.Panel;
            LinearLayout Panel = rootView.findViewById(R.id.Panel);
            if (Panel == null) {
                break missingId;
            }

            // This field and ivEditStatus are typed CircleImageView, so the layout must place that
            // class or a subclass at these ids for the assignment to succeed.
            id = R.id.ib_mortgage_calculator;
            CircleImageView ibMortgageCalculator = rootView.findViewById(R.id.ib_mortgage_calculator);
            if (ibMortgageCalculator == null) {
                break missingId;
            }

            id = R.id.ivCallPhone_text;
            ImageView ivCallPhoneText = rootView.findViewById(R.id.ivCallPhone_text);
            if (ivCallPhoneText == null) {
                break missingId;
            }

            id = R.id.ivEditStatus;
            CircleImageView ivEditStatus = rootView.findViewById(R.id.ivEditStatus);
            if (ivEditStatus == null) {
                break missingId;
            }

            id = R.id.iv_from_web;
            ImageView ivFromWeb = rootView.findViewById(R.id.iv_from_web);
            if (ivFromWeb == null) {
                break missingId;
            }

            id = R.id.iv_search_phone;
            ImageView ivSearchPhone = rootView.findViewById(R.id.iv_search_phone);
            if (ivSearchPhone == null) {
                break missingId;
            }

            id = R.id.text;
            LinearLayout text = rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            // This id comes from com.dalvedor.optimize.R, not from this module's R. The layout must
            // use that same id on a TitleBar for the lookup to succeed.
            id = com.dalvedor.optimize.R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(com.dalvedor.optimize.R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = rootView.findViewById(R.id.tvArea);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvBlock;
            TextView tvBlock = rootView.findViewById(R.id.tvBlock);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tvBuildingType;
            TextView tvBuildingType = rootView.findViewById(R.id.tvBuildingType);
            if (tvBuildingType == null) {
                break missingId;
            }

            id = R.id.tvBuiltYear;
            TextView tvBuiltYear = rootView.findViewById(R.id.tvBuiltYear);
            if (tvBuiltYear == null) {
                break missingId;
            }

            id = R.id.tvBusinessState;
            TextView tvBusinessState = rootView.findViewById(R.id.tvBusinessState);
            if (tvBusinessState == null) {
                break missingId;
            }

            id = R.id.tvCommunity;
            TextView tvCommunity = rootView.findViewById(R.id.tvCommunity);
            if (tvCommunity == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = rootView.findViewById(R.id.tvCustomerName);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvCustomerPhone;
            TextView tvCustomerPhone = rootView.findViewById(R.id.tvCustomerPhone);
            if (tvCustomerPhone == null) {
                break missingId;
            }

            id = R.id.tvDecoration;
            TextView tvDecoration = rootView.findViewById(R.id.tvDecoration);
            if (tvDecoration == null) {
                break missingId;
            }

            id = R.id.tvDirection;
            TextView tvDirection = rootView.findViewById(R.id.tvDirection);
            if (tvDirection == null) {
                break missingId;
            }

            id = R.id.tvFloor;
            TextView tvFloor = rootView.findViewById(R.id.tvFloor);
            if (tvFloor == null) {
                break missingId;
            }

            id = R.id.tvHouseNumber;
            TextView tvHouseNumber = rootView.findViewById(R.id.tvHouseNumber);
            if (tvHouseNumber == null) {
                break missingId;
            }

            // This id is read from com.dalvedor.soft.android.Presentation.R, not from the R imported
            // here. The check holds only if the layout's tvImage resolves to the same int.
            id = com.dalvedor.soft.android.Presentation.R.id.tvImage;
            TextView tvImage = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvImage);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tvLastRefreshTime;
            TextView tvLastRefreshTime = rootView.findViewById(R.id.tvLastRefreshTime);
            if (tvLastRefreshTime == null) {
                break missingId;
            }

            // Ids here mix styles, such as tv_pay_type beside tvPrice, and each must match the
            // layout's id exactly for the lookup to find the view.
            id = R.id.tv_pay_type;
            TextView tvPayType = rootView.findViewById(R.id.tv_pay_type);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(R.id.tvPrice);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceUnit;
            TextView tvPriceUnit = rootView.findViewById(R.id.tvPriceUnit);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tvPubDesc;
            TextView tvPubDesc = rootView.findViewById(R.id.tvPubDesc);
            if (tvPubDesc == null) {
                break missingId;
            }

            id = R.id.tvPublishTime;
            TextView tvPublishTime = rootView.findViewById(R.id.tvPublishTime);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tv_rent_type;
            TextView tvRentType = rootView.findViewById(R.id.tv_rent_type);
            if (tvRentType == null) {
                break missingId;
            }

            id = R.id.tvRoomCount;
            TextView tvRoomCount = rootView.findViewById(R.id.tvRoomCount);
            if (tvRoomCount == null) {
                break missingId;
            }

            // Like tvImage, this id is read from com.dalvedor.soft.android.Presentation.R, not from
            // the imported R.
            id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvStatus);
            if (tvStatus == null) {
                break missingId;
            }

            // This is the last check. Once it passes, every argument to the constructor below
            // refers to a view that was found.
            id = R.id.tv_tvOwnerName;
            TextView tvTvOwnerName = rootView.findViewById(R.id.tv_tvOwnerName);
            if (tvTvOwnerName == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups returned views. The root is cast to
            // LinearLayout here, so a root of another type fails with ClassCastException even when
            // every child was found.
            return new IndihousedetailviewBinding((LinearLayout) rootView, Panel, ibMortgageCalculator,
                    ivCallPhoneText, ivEditStatus, ivFromWeb, ivSearchPhone, text,
                    titleBar, tvArea, tvBlock, tvBuildingType, tvBuiltYear, tvBusinessState,
                    tvCommunity, tvCustomerName, tvCustomerPhone, tvDecoration, tvDirection,
                    tvFloor, tvHouseNumber, tvImage, tvLastRefreshTime, tvPayType, tvPrice,
                    tvPriceUnit, tvPubDesc, tvPublishTime, tvRentType, tvRoomCount, tvStatus,
                    tvTvOwnerName);
        }
        // Reached only through a break. It converts the int id kept from the failed lookup into
        // its full resource name. For the ids read from other R classes, the name is whatever that
        // int maps to in the view's resources, and getResourceName throws
        // Resources.NotFoundException if it maps to none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
