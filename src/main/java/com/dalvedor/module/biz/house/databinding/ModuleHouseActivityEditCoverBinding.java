/*
 * Binds the layout module_house_activity_edit_cover, a LinearLayout root with a TitleBar and eight
 * included sub-layouts, each wrapped in its own ModuleHouseIncludeEditCoverBinding. bind finds
 * each include's root view by id and hands it to that type's bind, so the eight child bindings
 * share one type but each covers a different subtree. Lookups run in field order and stop at the
 * first missing id with a NullPointerException naming it. Any exception thrown by a child bind
 * also leaves this method without a result. Both inflate methods go through bind, so an instance
 * exists only once all nine lookups and the child binds have succeeded.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityEditCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child binding for the include with id mIcArea; the other seven
   * ModuleHouseIncludeEditCoverBinding fields follow the same pattern with their own ids.
   */
  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcArea;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcAreaTotal;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcCommunity;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcDecorate;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcDirection;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcFloor;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcPrice;

  @NonNull
  public final ModuleHouseIncludeEditCoverBinding mIcRoom;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Takes the child bindings rather than their views, so callers reach an include's inner views
   * through the matching field.
   */
  private ModuleHouseActivityEditCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcArea,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcAreaTotal,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcCommunity,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcDecorate,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcDirection,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcFloor,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcPrice,
      @NonNull ModuleHouseIncludeEditCoverBinding mIcRoom, @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mIcArea = mIcArea;
    this.mIcAreaTotal = mIcAreaTotal;
    this.mIcCommunity = mIcCommunity;
    this.mIcDecorate = mIcDecorate;
    this.mIcDirection = mIcDirection;
    this.mIcFloor = mIcFloor;
    this.mIcPrice = mIcPrice;
    this.mIcRoom = mIcRoom;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; the parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.module_house_activity_edit_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityEditCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched, so a break from any of the nine null checks reports the
    // right name. Only the include's root is checked here, not the views inside it.
    missingId: {
      id = R.id.mIcArea;
      View mIcArea = rootView.findViewById(id);
      if (mIcArea == null) {
        break missingId;
      }
      // Runs only after mIcArea was found; the child bind receives the include's root rather than
      // rootView.
      ModuleHouseIncludeEditCoverBinding binding_mIcArea = ModuleHouseIncludeEditCoverBinding.bind(mIcArea);

      id = R.id.mIcAreaTotal;
      View mIcAreaTotal = rootView.findViewById(id);
      if (mIcAreaTotal == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcAreaTotal = ModuleHouseIncludeEditCoverBinding.bind(mIcAreaTotal);

      id = R.id.mIcCommunity;
      View mIcCommunity = rootView.findViewById(id);
      if (mIcCommunity == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcCommunity = ModuleHouseIncludeEditCoverBinding.bind(mIcCommunity);

      id = R.id.mIcDecorate;
      View mIcDecorate = rootView.findViewById(id);
      if (mIcDecorate == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcDecorate = ModuleHouseIncludeEditCoverBinding.bind(mIcDecorate);

      id = R.id.mIcDirection;
      View mIcDirection = rootView.findViewById(id);
      if (mIcDirection == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcDirection = ModuleHouseIncludeEditCoverBinding.bind(mIcDirection);

      id = R.id.mIcFloor;
      View mIcFloor = rootView.findViewById(id);
      if (mIcFloor == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcFloor = ModuleHouseIncludeEditCoverBinding.bind(mIcFloor);

      id = R.id.mIcPrice;
      View mIcPrice = rootView.findViewById(id);
      if (mIcPrice == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcPrice = ModuleHouseIncludeEditCoverBinding.bind(mIcPrice);

      id = R.id.mIcRoom;
      View mIcRoom = rootView.findViewById(id);
      if (mIcRoom == null) {
        break missingId;
      }
      ModuleHouseIncludeEditCoverBinding binding_mIcRoom = ModuleHouseIncludeEditCoverBinding.bind(mIcRoom);

      // The title bar is a plain view, unlike the eight includes, and it is the last lookup, so it
      // is searched only after all child bindings were built.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the child bindings are passed
      // here, not the raw include views.
      return new ModuleHouseActivityEditCoverBinding((LinearLayout) rootView, binding_mIcArea,
          binding_mIcAreaTotal, binding_mIcCommunity, binding_mIcDecorate, binding_mIcDirection,
          binding_mIcFloor, binding_mIcPrice, binding_mIcRoom, mTitleBar);
    }
    // Reached only through a break, when id names the include or the title bar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
