/*
 * Binds the individual_house_item layout, whose root is a RelativeLayout, to twelve typed child
 * views held in public final fields. inflate creates the layout without attaching it, adds it to
 * the parent only when asked, and passes the root to bind. bind finds each required child under
 * that root in a fixed order and throws at the first missing one, naming its resource. Only when
 * all twelve are found does it build the binding through the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class IndividualHouseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHasImage;

  @NonNull
  public final ImageView ivLawHouse;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDirOrDecor;

  @NonNull
  public final TextView tvHouseId;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, after every argument has been found under rootView, so each field is
   * non-null.
   */
  private IndividualHouseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHasImage,
      @NonNull ImageView ivLawHouse, @NonNull LinearLayout linearLayout, @NonNull TextView tvArea,
      @NonNull TextView tvCommunity, @NonNull TextView tvCreatedTime,
      @NonNull TextView tvDirOrDecor, @NonNull TextView tvHouseId, @NonNull TextView tvOwner,
      @NonNull TextView tvPrice, @NonNull TextView tvRoomType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHasImage = ivHasImage;
    this.ivLawHouse = ivLawHouse;
    this.linearLayout = linearLayout;
    this.tvArea = tvArea;
    this.tvCommunity = tvCommunity;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDirOrDecor = tvDirOrDecor;
    this.tvHouseId = tvHouseId;
    this.tvOwner = tvOwner;
    this.tvPrice = tvPrice;
    this.tvRoomType = tvRoomType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is used directly to add
   * the new root.
   */
  @NonNull
  public static IndividualHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view itself, so root is the layout's own
    // RelativeLayout; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.individual_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, matching this layout's root; any other class fails the cast
   * in the return below.
   */
  @NonNull
  public static IndividualHouseItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // For example, if tvDirOrDecor is missing, the six earlier lookups succeed, id is left as
    // R.id.tvDirOrDecor, and break jumps to the throw, which names that view.
    missingId: {
      id = R.id.ivHasImage;
      ImageView ivHasImage = rootView.findViewById(id);
      if (ivHasImage == null) {
        break missingId;
      }

      id = R.id.ivLawHouse;
      ImageView ivLawHouse = rootView.findViewById(id);
      if (ivLawHouse == null) {
        break missingId;
      }

      // The id for linearLayout comes from com.dalvedor.dynamic.R, not this module's R, so the layout
      // must declare it under that name.
      id = com.dalvedor.dynamic.R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvCreatedTime;
      TextView tvCreatedTime = rootView.findViewById(id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tvDirOrDecor;
      TextView tvDirOrDecor = rootView.findViewById(id);
      if (tvDirOrDecor == null) {
        break missingId;
      }

      id = R.id.tv_house_id;
      TextView tvHouseId = rootView.findViewById(id);
      if (tvHouseId == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The children were checked one by one above; only the root's type is checked here, by the
      // cast.
      return new IndividualHouseItemBinding((RelativeLayout) rootView, ivHasImage, ivLawHouse,
          linearLayout, tvArea, tvCommunity, tvCreatedTime, tvDirOrDecor, tvHouseId, tvOwner,
          tvPrice, tvRoomType, tvStatus);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
