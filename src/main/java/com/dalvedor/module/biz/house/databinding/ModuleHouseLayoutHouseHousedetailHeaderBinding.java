/*
 * Holds typed references to the views of the module_house_layout_house_housedetail_header layout,
 * whose root must be an AppBarLayout. Both inflate methods lead to bind, which looks up each child
 * under the root by ID and passes the results to the private constructor. Each reference is stored
 * in a public final field, so callers read fields instead of repeating lookups. If any child is
 * absent, bind throws a NullPointerException naming that ID instead of returning a binding.
 */
package com.dalvedor.module.biz.house.databinding;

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

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ModuleHouseLayoutHouseHousedetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same AppBarLayout object as alHeaderRoot, because bind
   * passes the root view for both.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout alHeaderRoot;

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Filled from R.id.house_detail_title_bar, whose snake_case name differs from this field's name;
   * search the layout for that ID.
   */
  @NonNull
  public final TitleBar houseDetailTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOperAjk;

  @NonNull
  public final ImageView ivOperCollect;

  @NonNull
  public final ImageView ivOperTopping;

  @NonNull
  public final ImageView ivOperWeizhan;

  @NonNull
  public final ImageView ivOperXfl;

  @NonNull
  public final ImageView ivRentAndSale;

  @NonNull
  public final LinearLayout llAllOper;

  @NonNull
  public final RelativeLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llTvAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommunityName;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ModuleHouseLayoutHouseHousedetailHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout alHeaderRoot, @NonNull View headerDivider,
      @NonNull TitleBar houseDetailTitleBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivOperAjk, @NonNull ImageView ivOperCollect,
      @NonNull ImageView ivOperTopping, @NonNull ImageView ivOperWeizhan,
      @NonNull ImageView ivOperXfl, @NonNull ImageView ivRentAndSale,
      @NonNull LinearLayout llAllOper, @NonNull RelativeLayout llHeaderContainer,
      @NonNull LinearLayout llTvAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvCommunityName) {
    this.rootView = rootView;
    this.alHeaderRoot = alHeaderRoot;
    this.headerDivider = headerDivider;
    this.houseDetailTitleBar = houseDetailTitleBar;
    this.ivBack = ivBack;
    this.ivOperAjk = ivOperAjk;
    this.ivOperCollect = ivOperCollect;
    this.ivOperTopping = ivOperTopping;
    this.ivOperWeizhan = ivOperWeizhan;
    this.ivOperXfl = ivOperXfl;
    this.ivRentAndSale = ivRentAndSale;
    this.llAllOper = llAllOper;
    this.llHeaderContainer = llHeaderContainer;
    this.llTvAddress = llTvAddress;
    this.tvAddress = tvAddress;
    this.tvCommunityName = tvCommunityName;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout_* attributes and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching is done by hand below, so the
    // root, not the parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id holds the ID of the first missing view in the order below, and that ID is
    // what the error reports.
    missingId: {
      // Cast first and unchecked: a root that is not an AppBarLayout throws a ClassCastException
      // before any lookup runs.
      AppBarLayout alHeaderRoot = (AppBarLayout) rootView;

      id = R.id.headerDivider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.house_detail_title_bar;
      TitleBar houseDetailTitleBar = rootView.findViewById(id);
      if (houseDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOperAjk;
      ImageView ivOperAjk = rootView.findViewById(id);
      if (ivOperAjk == null) {
        break missingId;
      }

      id = R.id.ivOperCollect;
      ImageView ivOperCollect = rootView.findViewById(id);
      if (ivOperCollect == null) {
        break missingId;
      }

      id = R.id.ivOperTopping;
      ImageView ivOperTopping = rootView.findViewById(id);
      if (ivOperTopping == null) {
        break missingId;
      }

      id = R.id.ivOperWeizhan;
      ImageView ivOperWeizhan = rootView.findViewById(id);
      if (ivOperWeizhan == null) {
        break missingId;
      }

      id = R.id.ivOperXfl;
      ImageView ivOperXfl = rootView.findViewById(id);
      if (ivOperXfl == null) {
        break missingId;
      }

      id = R.id.ivRentAndSale;
      ImageView ivRentAndSale = rootView.findViewById(id);
      if (ivRentAndSale == null) {
        break missingId;
      }

      id = R.id.llAllOper;
      LinearLayout llAllOper = rootView.findViewById(id);
      if (llAllOper == null) {
        break missingId;
      }

      id = R.id.llHeaderContainer;
      RelativeLayout llHeaderContainer = rootView.findViewById(id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.llTvAddress;
      LinearLayout llTvAddress = rootView.findViewById(id);
      if (llTvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCommunityName;
      TextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      return new ModuleHouseLayoutHouseHousedetailHeaderBinding((AppBarLayout) rootView,
          alHeaderRoot, headerDivider, houseDetailTitleBar, ivBack, ivOperAjk, ivOperCollect,
          ivOperTopping, ivOperWeizhan, ivOperXfl, ivRentAndSale, llAllOper, llHeaderContainer,
          llTvAddress, tvAddress, tvCommunityName);
    }
    // getResourceName looks up the full name from the integer ID. For example, if R.id.ivOperXfl
    // is absent from the layout, the block breaks there and the message gives that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
