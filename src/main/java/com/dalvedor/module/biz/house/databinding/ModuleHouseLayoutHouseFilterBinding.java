/*
 * Binds the house filter bar layout: a sort image and six FilterNavigation entries held in final
 * fields. The inflate overloads create the bar and send its root to bind. Bind finds each view by
 * id, starting with the sort image and then the six navigation items. If a view is missing it
 * throws, naming the first id it could not find. The root must be a LinearLayout.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.filter.FilterNavigation;

public final class ModuleHouseLayoutHouseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortFilter;

  @NonNull
  public final FilterNavigation navItemArea;

  @NonNull
  public final FilterNavigation navItemMore;

  @NonNull
  public final FilterNavigation navItemPrice;

  @NonNull
  public final FilterNavigation navItemRegion;

  @NonNull
  public final FilterNavigation navItemRentAmount;

  @NonNull
  public final FilterNavigation navItemRentWay;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ModuleHouseLayoutHouseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortFilter, @NonNull FilterNavigation navItemArea,
      @NonNull FilterNavigation navItemMore, @NonNull FilterNavigation navItemPrice,
      @NonNull FilterNavigation navItemRegion, @NonNull FilterNavigation navItemRentAmount,
      @NonNull FilterNavigation navItemRentWay) {
    this.rootView = rootView;
    this.ivSortFilter = ivSortFilter;
    this.navItemArea = navItemArea;
    this.navItemMore = navItemMore;
    this.navItemPrice = navItemPrice;
    this.navItemRegion = navItemRegion;
    this.navItemRentAmount = navItemRentAmount;
    this.navItemRentWay = navItemRentWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseLayoutHouseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, while the attach flag here is
    // always false.
    View root = inflater.inflate(R.layout.module_house_layout_house_filter, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order that decides which id gets reported. If both nav_item_more and
    // nav_item_price are absent, the error names nav_item_more, because it is checked first and
    // the break skips every later lookup.
    missingId: {
      id = R.id.iv_sort_filter;
      ImageView ivSortFilter = rootView.findViewById(id);
      if (ivSortFilter == null) {
        break missingId;
      }

      id = R.id.nav_item_area;
      // Each of the six navigation lookups casts the found view to FilterNavigation, so a view of
      // another type with one of these ids throws ClassCastException.
      FilterNavigation navItemArea = rootView.findViewById(id);
      if (navItemArea == null) {
        break missingId;
      }

      id = R.id.nav_item_more;
      FilterNavigation navItemMore = rootView.findViewById(id);
      if (navItemMore == null) {
        break missingId;
      }

      id = R.id.nav_item_price;
      FilterNavigation navItemPrice = rootView.findViewById(id);
      if (navItemPrice == null) {
        break missingId;
      }

      id = R.id.nav_item_region;
      FilterNavigation navItemRegion = rootView.findViewById(id);
      if (navItemRegion == null) {
        break missingId;
      }

      id = R.id.nav_item_rent_amount;
      FilterNavigation navItemRentAmount = rootView.findViewById(id);
      if (navItemRentAmount == null) {
        break missingId;
      }

      id = R.id.nav_item_rent_way;
      FilterNavigation navItemRentWay = rootView.findViewById(id);
      if (navItemRentWay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after every
      // lookup has passed.
      return new ModuleHouseLayoutHouseFilterBinding((LinearLayout) rootView, ivSortFilter,
          navItemArea, navItemMore, navItemPrice, navItemRegion, navItemRentAmount, navItemRentWay);
    }
    // The failing id is resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
