/*
 * Binds the module_demand_layout_demand_filter layout: a LinearLayout root holding a sort
 * ImageView and four FilterNavigation views named more, region, special and type. inflate creates
 * the tree, optionally adds it to a parent, and hands the root to bind, which looks up all five
 * children by id. FilterNavigation is taken from the sdk filter package and is found the same way
 * as platform views, so bind only needs it to be a View subclass. Any missing child aborts binding
 * with a NullPointerException that names its resource, so a returned object never holds a null
 * field.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.filter.FilterNavigation;

public final class ModuleDemandLayoutDemandFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortFilter;

  @NonNull
  public final FilterNavigation mNavMore;

  @NonNull
  public final FilterNavigation mNavRegion;

  @NonNull
  public final FilterNavigation mNavSpecial;

  @NonNull
  public final FilterNavigation mNavType;

  private ModuleDemandLayoutDemandFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortFilter, @NonNull FilterNavigation mNavMore,
      @NonNull FilterNavigation mNavRegion, @NonNull FilterNavigation mNavSpecial,
      @NonNull FilterNavigation mNavType) {
    this.rootView = rootView;
    this.ivSortFilter = ivSortFilter;
    this.mNavMore = mNavMore;
    this.mNavRegion = mNavRegion;
    this.mNavSpecial = mNavSpecial;
    this.mNavType = mNavType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandLayoutDemandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and never attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandLayoutDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root the parent's layout params but
    // leaves it unattached; attaching happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_demand_layout_demand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandLayoutDemandFilterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // Lookups run in field order, ivSortFilter first and mNavType last, and the first one that
    // fails is the one named in the exception.
    missingId: {
      id = R.id.ivSortFilter;
      ImageView ivSortFilter = rootView.findViewById(id);
      if (ivSortFilter == null) {
        break missingId;
      }

      id = R.id.mNavMore;
      // The result is typed as FilterNavigation; if the view with this id has a different class,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      FilterNavigation mNavMore = rootView.findViewById(id);
      if (mNavMore == null) {
        break missingId;
      }

      id = R.id.mNavRegion;
      FilterNavigation mNavRegion = rootView.findViewById(id);
      if (mNavRegion == null) {
        break missingId;
      }

      id = R.id.mNavSpecial;
      FilterNavigation mNavSpecial = rootView.findViewById(id);
      if (mNavSpecial == null) {
        break missingId;
      }

      id = R.id.mNavType;
      FilterNavigation mNavType = rootView.findViewById(id);
      if (mNavType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ModuleDemandLayoutDemandFilterBinding((LinearLayout) rootView, ivSortFilter,
          mNavMore, mNavRegion, mNavSpecial, mNavType);
    }
    // The int id is turned into its resource name so that the message identifies the missing
    // navigation or image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
