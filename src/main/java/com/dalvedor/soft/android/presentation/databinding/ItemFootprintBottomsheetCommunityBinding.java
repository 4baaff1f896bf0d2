/*
 * Gives typed access to the item_footprint_bottomsheet_community layout: a LinearLayout root with
 * a divider view and four text views. inflate builds the tree from the resource, and bind looks up
 * the five children once in a fixed order. The holder is only built when all five exist, so its
 * fields need no null checks.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemFootprintBottomsheetCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is a plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoom;

  private ItemFootprintBottomsheetCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView tvArea, @NonNull TextView tvCommunity,
      @NonNull TextView tvPrice, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvArea = tvArea;
    this.tvCommunity = tvCommunity;
    this.tvPrice = tvPrice;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintBottomsheetCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintBottomsheetCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind then casts; passing true
    // would return the parent.
    View root = inflater.inflate(R.layout.item_footprint_bottomsheet_community, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintBottomsheetCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null ends the block. For example, with tv_price and tv_room
    // both missing, tv_price is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = rootView.findViewById(R.id.tv_community);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(R.id.tv_room);
      if (tvRoom == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else it throws ClassCastException.
      return new ItemFootprintBottomsheetCommunityBinding((LinearLayout) rootView, divider, tvArea,
          tvCommunity, tvPrice, tvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
