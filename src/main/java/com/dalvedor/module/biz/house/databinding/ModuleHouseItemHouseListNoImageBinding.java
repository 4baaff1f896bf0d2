/*
 * Binds the house list row used when there is no image. It holds a LinearLayout root with a tag
 * layout, a price change icon, a CheckBox, a nested LinearLayout, a TagContainerLayout and eight
 * TextViews for community, date, description, door number, price, price description, user and
 * remark. bind checks thirteen children in a fixed order, each lookup nested in the success of the
 * previous one, and reports the first one missing. The root itself is exposed twice, through
 * getRoot and through the container field, so both refer to one view. inflate always hands the
 * detached root to bind.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tags.TagContainerLayout;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.list.HouseListTagLayout;

public final class ModuleHouseItemHouseListNoImageBinding implements ViewBinding {
    /**
     * Same object as llHouseListItemNoImageContainer; bind sets both from the one root.
     */
    private final LinearLayout rootView;
    public final HouseListTagLayout houseListTag;
    public final ImageView ivPriceChange;
    /**
     * Not a child view: bind assigns the root here, so changes made through this field affect the
     * whole row.
     */
    public final LinearLayout llHouseListItemNoImageContainer;
    public final CheckBox mClickButton;
    public final LinearLayout mPickUpHouseLayout;
    public final TagContainerLayout tagsContainer;
    public final TextView tvHouseListNoImageCommunity;
    public final TextView tvHouseListNoImageDate;
    public final TextView tvHouseListNoImageDescription;
    public final TextView tvHouseListNoImageDoorNumber;
    public final TextView tvHouseListNoImagePrice;
    public final TextView tvHouseListNoImagePriceDescribe;
    public final TextView tvHouseListNoImageUser;
    public final TextView tvRemark;

    /**
     * Private; only bind calls it, passing the root for both rootView and
     * llHouseListItemNoImageContainer.
     */
    private ModuleHouseItemHouseListNoImageBinding(LinearLayout rootView, HouseListTagLayout houseListTag, ImageView ivPriceChange, LinearLayout llHouseListItemNoImageContainer, CheckBox mClickButton, LinearLayout mPickUpHouseLayout, TagContainerLayout tagsContainer, TextView tvHouseListNoImageCommunity, TextView tvHouseListNoImageDate, TextView tvHouseListNoImageDescription, TextView tvHouseListNoImageDoorNumber, TextView tvHouseListNoImagePrice, TextView tvHouseListNoImagePriceDescribe, TextView tvHouseListNoImageUser, TextView tvRemark) {
        this.rootView = rootView;
        this.houseListTag = houseListTag;
        this.ivPriceChange = ivPriceChange;
        this.llHouseListItemNoImageContainer = llHouseListItemNoImageContainer;
        this.mClickButton = mClickButton;
        this.mPickUpHouseLayout = mPickUpHouseLayout;
        this.tagsContainer = tagsContainer;
        this.tvHouseListNoImageCommunity = tvHouseListNoImageCommunity;
        this.tvHouseListNoImageDate = tvHouseListNoImageDate;
        this.tvHouseListNoImageDescription = tvHouseListNoImageDescription;
        this.tvHouseListNoImageDoorNumber = tvHouseListNoImageDoorNumber;
        this.tvHouseListNoImagePrice = tvHouseListNoImagePrice;
        this.tvHouseListNoImagePriceDescribe = tvHouseListNoImagePriceDescribe;
        this.tvHouseListNoImageUser = tvHouseListNoImageUser;
        this.tvRemark = tvRemark;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ModuleHouseItemHouseListNoImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleHouseItemHouseListNoImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation so that bind receives the layout root; the parent, if any, only
        // provides layout params, and addView attaches afterwards when asked.
        View root = inflater.inflate(R.layout.module_house_item_house_list_no_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleHouseItemHouseListNoImageBinding bind(View rootView) {
        // The resource ids here are snake_case while the fields are camelCase. The id variable
        // keeps the last id tried, so the error names the one that failed.
        int id = R.id.house_list_tag;
        HouseListTagLayout houseListTag = (HouseListTagLayout) rootView.findViewById(id);
        if (houseListTag != null) {
            id = R.id.iv_price_change;
            ImageView ivPriceChange = (ImageView) rootView.findViewById(id);
            if (ivPriceChange != null) {
                // The root cast sits between lookups. Once houseListTag and ivPriceChange are
                // found, a root that is not a LinearLayout throws ClassCastException here, before
                // mClickButton is searched. Views missing before this point still give the
                // missing-view error.
                LinearLayout llHouseListItemNoImageContainer = (LinearLayout) rootView;
                id = R.id.mClickButton;
                CheckBox mClickButton = (CheckBox) rootView.findViewById(id);
                if (mClickButton != null) {
                    id = R.id.mPickUpHouseLayout;
                    // mPickUpHouseLayout is a child found by id, unlike the container field above,
                    // which is the root.
                    LinearLayout mPickUpHouseLayout = (LinearLayout) rootView.findViewById(id);
                    if (mPickUpHouseLayout != null) {
                        id = R.id.tagsContainer;
                        // TagContainerLayout comes from a shared UI package, not from this module
                        // as HouseListTagLayout does; a different class under this id throws
                        // ClassCastException.
                        TagContainerLayout tagsContainer = (TagContainerLayout) rootView.findViewById(id);
                        if (tagsContainer != null) {
                            id = R.id.tv_house_list_no_image_community;
                            TextView tvHouseListNoImageCommunity = (TextView) rootView.findViewById(id);
                            if (tvHouseListNoImageCommunity != null) {
                                id = R.id.tv_house_list_no_image_date;
                                TextView tvHouseListNoImageDate = (TextView) rootView.findViewById(id);
                                if (tvHouseListNoImageDate != null) {
                                    id = R.id.tv_house_list_no_image_description;
                                    TextView tvHouseListNoImageDescription = (TextView) rootView.findViewById(id);
                                    if (tvHouseListNoImageDescription != null) {
                                        id = R.id.tv_house_list_no_image_door_number;
                                        TextView tvHouseListNoImageDoorNumber = (TextView) rootView.findViewById(id);
                                        if (tvHouseListNoImageDoorNumber != null) {
                                            // Example: if tv_house_list_no_image_price is absent,
                                            // id holds it when the chain unwinds. The later price
                                            // describe, user and remark lookups are skipped, and
                                            // the message names that id.
                                            id = R.id.tv_house_list_no_image_price;
                                            TextView tvHouseListNoImagePrice = (TextView) rootView.findViewById(id);
                                            if (tvHouseListNoImagePrice != null) {
                                                id = R.id.tv_house_list_no_image_price_describe;
                                                TextView tvHouseListNoImagePriceDescribe = (TextView) rootView.findViewById(id);
                                                if (tvHouseListNoImagePriceDescribe != null) {
                                                    id = R.id.tv_house_list_no_image_user;
                                                    TextView tvHouseListNoImageUser = (TextView) rootView.findViewById(id);
                                                    if (tvHouseListNoImageUser != null) {
                                                        id = R.id.tvRemark;
                                                        TextView tvRemark = (TextView) rootView.findViewById(id);
                                                        if (tvRemark != null) {
                                                            // Only reached when all thirteen lookups succeed.
                                                            return new ModuleHouseItemHouseListNoImageBinding(llHouseListItemNoImageContainer, houseListTag, ivPriceChange, llHouseListItemNoImageContainer, mClickButton, mPickUpHouseLayout, tagsContainer, tvHouseListNoImageCommunity, tvHouseListNoImageDate, tvHouseListNoImageDescription, tvHouseListNoImageDoorNumber, tvHouseListNoImagePrice, tvHouseListNoImagePriceDescribe, tvHouseListNoImageUser, tvRemark);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failed id to its package-qualified name for the message, and
        // the exception type is the same NullPointerException the other bindings here throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
