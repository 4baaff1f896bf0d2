/*
 * Binds item_house_poster_content_big, whose ConstraintLayout root doubles as the house info
 * container, to two divider views and seven TextViews. inflate builds the tree, adds it to the
 * parent only on request and passes the root to bind. bind casts the root first, then looks the
 * children up by id in a fixed order. It throws a NullPointerException naming the first missing
 * child, and builds the binding only when all of them are present.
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

public final class ItemHousePosterContentBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the root view itself, not to a child.
   */
  @NonNull
  public final ConstraintLayout clHouseInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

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

  private ItemHousePosterContentBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHouseInfo, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvHouseInfo0, @NonNull TextView tvHouseInfo1,
      @NonNull TextView tvHouseInfo1Desc, @NonNull TextView tvHouseInfo2,
      @NonNull TextView tvHouseInfo2Desc, @NonNull TextView tvHouseInfo3,
      @NonNull TextView tvHouseInfo3Desc) {
    this.rootView = rootView;
    this.clHouseInfo = clHouseInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.tvHouseInfo0 = tvHouseInfo0;
    this.tvHouseInfo1 = tvHouseInfo1;
    this.tvHouseInfo1Desc = tvHouseInfo1Desc;
    this.tvHouseInfo2 = tvHouseInfo2;
    this.tvHouseInfo2Desc = tvHouseInfo2Desc;
    this.tvHouseInfo3 = tvHouseInfo3;
    this.tvHouseInfo3Desc = tvHouseInfo3Desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePosterContentBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePosterContentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params based on parent without attaching it.
    // If attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.item_house_poster_content_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ItemHousePosterContentBigBinding bind(@NonNull View rootView) {
    // The root layout itself is the house info container.
    ConstraintLayout clHouseInfo = (ConstraintLayout) rootView;

    // When a break occurs, id carries the most recently looked-up id out of the block.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvHouseInfo0;
      TextView tvHouseInfo0 = rootView.findViewById(id);
      if (tvHouseInfo0 == null) {
        break missingId;
      }

      // Rows 1 to 3 each pair tvHouseInfoN with tvHouseInfoNDesc. Both views of a pair are
      // required and are checked in that order.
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

      // The root is passed twice, as rootView and as clHouseInfo, so both fields point at one
      // view.
      return new ItemHousePosterContentBigBinding((ConstraintLayout) rootView, clHouseInfo, line1,
          line2, tvHouseInfo0, tvHouseInfo1, tvHouseInfo1Desc, tvHouseInfo2, tvHouseInfo2Desc,
          tvHouseInfo3, tvHouseInfo3Desc);
    }
    // Example: if tvHouseInfo2Desc is missing, the six lookups before it pass and the exception
    // names tvHouseInfo2Desc's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
