/*
 * Binds the item_house_poster_content_rectangle layout, exposing its ConstraintLayout root, a
 * title text and four label/description text pairs (tvHouseInfo1 to tvHouseInfo4 with their Desc
 * partners). Inflation always goes through bind, which checks the nine text views in declaration
 * order and reports the first missing one. Callers then fill the texts through the public fields
 * and add getRoot to a container.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemHousePosterContentRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHouseInfo;

  @NonNull
  public final TextView tvHouseInfo0;

  @NonNull
  public final TextView tvHouseInfo1;

  @NonNull
  public final TextView tvHouseInfo1Desc;

  @NonNull
  public final TextView tvHouseInfo2;

  @NonNull
  public final TextView tvHouseInfo2Desc;

  @NonNull
  public final TextView tvHouseInfo3;

  @NonNull
  public final TextView tvHouseInfo3Desc;

  @NonNull
  public final TextView tvHouseInfo4;

  @NonNull
  public final TextView tvHouseInfo4Desc;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ItemHousePosterContentRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHouseInfo, @NonNull TextView tvHouseInfo0,
      @NonNull TextView tvHouseInfo1, @NonNull TextView tvHouseInfo1Desc,
      @NonNull TextView tvHouseInfo2, @NonNull TextView tvHouseInfo2Desc,
      @NonNull TextView tvHouseInfo3, @NonNull TextView tvHouseInfo3Desc,
      @NonNull TextView tvHouseInfo4, @NonNull TextView tvHouseInfo4Desc) {
    this.rootView = rootView;
    this.clHouseInfo = clHouseInfo;
    this.tvHouseInfo0 = tvHouseInfo0;
    this.tvHouseInfo1 = tvHouseInfo1;
    this.tvHouseInfo1Desc = tvHouseInfo1Desc;
    this.tvHouseInfo2 = tvHouseInfo2;
    this.tvHouseInfo2Desc = tvHouseInfo2Desc;
    this.tvHouseInfo3 = tvHouseInfo3;
    this.tvHouseInfo3Desc = tvHouseInfo3Desc;
    this.tvHouseInfo4 = tvHouseInfo4;
    this.tvHouseInfo4Desc = tvHouseInfo4Desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePosterContentRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePosterContentRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is this layout's top view; attaching
    // happens on the next lines only when asked.
    View root = inflater.inflate(R.layout.item_house_poster_content_rectangle, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePosterContentRectangleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup first stores its id in id, so a break leaves the id of the missing view for the
    // error message below.
    missingId: {
      // ClassCastException here if the layout's top view is not a ConstraintLayout.
      ConstraintLayout clHouseInfo = (ConstraintLayout) rootView;

      // This one id is read from a separate R class; the lookup succeeds only if its integer value
      // matches the id in the inflated layout.
      id = com.dalvedor.soft.android.Presentation.R.id.tvHouseInfo0;
      TextView tvHouseInfo0 = rootView.findViewById(id);
      if (tvHouseInfo0 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo1;
      TextView tvHouseInfo1 = rootView.findViewById(id);
      if (tvHouseInfo1 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo1Desc;
      TextView tvHouseInfo1Desc = rootView.findViewById(id);
      if (tvHouseInfo1Desc == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo2;
      TextView tvHouseInfo2 = rootView.findViewById(id);
      if (tvHouseInfo2 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo2Desc;
      TextView tvHouseInfo2Desc = rootView.findViewById(id);
      if (tvHouseInfo2Desc == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo3;
      TextView tvHouseInfo3 = rootView.findViewById(id);
      if (tvHouseInfo3 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo3Desc;
      TextView tvHouseInfo3Desc = rootView.findViewById(id);
      if (tvHouseInfo3Desc == null) {
        break missingId;
      }

      // The fourth pair exists only in this layout, not in the plain poster content layout.
      id = R.id.tvHouseInfo4;
      TextView tvHouseInfo4 = rootView.findViewById(id);
      if (tvHouseInfo4 == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo4Desc;
      TextView tvHouseInfo4Desc = rootView.findViewById(id);
      if (tvHouseInfo4Desc == null) {
        break missingId;
      }

      return new ItemHousePosterContentRectangleBinding((ConstraintLayout) rootView, clHouseInfo,
          tvHouseInfo0, tvHouseInfo1, tvHouseInfo1Desc, tvHouseInfo2, tvHouseInfo2Desc, tvHouseInfo3,
          tvHouseInfo3Desc, tvHouseInfo4, tvHouseInfo4Desc);
    }
    // Runs only after a break; e.g. a layout lacking tvHouseInfo4Desc passes eight lookups and
    // then fails with a message naming tvHouseInfo4Desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
