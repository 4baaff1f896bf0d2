/*
 * Wraps the poster-table image item, whose LinearLayout root must contain one
 * HousePosterItemImgView. Each inflate overload builds
 * R.layout.module_house_item_house_poster_table_img and hands the root to bind. bind returns a
 * binding holding that view, or throws a NullPointerException naming the missing id.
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
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemImgView;

public final class ModuleHouseItemHousePosterTableImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HousePosterItemImgView housePosterItemImgView;

  /**
   * The constructor is private, so only bind creates instances, and each holds a non-null
   * housePosterItemImgView.
   */
  private ModuleHouseItemHousePosterTableImgBinding(@NonNull LinearLayout rootView,
      @NonNull HousePosterItemImgView housePosterItemImgView) {
    this.rootView = rootView;
    this.housePosterItemImgView = housePosterItemImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemHousePosterTableImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemHousePosterTableImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root rather than the parent. A non-null
    // parent is still used for the root's layout params.
    View root =
        inflater.inflate(R.layout.module_house_item_house_poster_table_img, parent, false);
    // Attaching requires a non-null parent; a null parent here throws a NullPointerException.
    // Attachment happens before bind, so a failed bind leaves the root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemHousePosterTableImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.housePosterItemImgView;
      // A view with this id but another class throws a ClassCastException on assignment instead of
      // yielding null.
      HousePosterItemImgView housePosterItemImgView = rootView.findViewById(id);
      if (housePosterItemImgView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast fails.
      return new ModuleHouseItemHousePosterTableImgBinding((LinearLayout) rootView,
          housePosterItemImgView);
    }
    // The message ends with ":id/housePosterItemImgView" in getResourceName's package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
