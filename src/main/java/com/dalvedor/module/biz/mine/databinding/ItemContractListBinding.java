/*
 * Binds the item_contract_list layout: a LinearLayout, five TextViews and a ShapeTextView under a
 * ShapeLinearLayout root. inflate builds the layout and hands the root to bind; bind can also be
 * used alone on an existing view. bind finds each of the seven required children by id in a fixed
 * order and only creates the instance once all are found, otherwise throwing with the resource
 * name of the first missing id. The resulting fields are final, so one instance always points at
 * the same views.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ItemContractListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * A layout container rather than a text view; bind finds it by its id like the others.
   */
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvType;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ItemContractListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llTips, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRoom, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRoom = tvRoom;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the item root that bind expects;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.item_contract_list, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if llTips is missing it is reported even when later views are missing
      // too.
      id = R.id.llTips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      // A view under this id of another class makes this generic assignment throw
      // ClassCastException instead of producing null.
      ShapeTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the layout root to be a
      // ShapeLinearLayout.
      return new ItemContractListBinding((ShapeLinearLayout) rootView, llTips, tvName, tvPrice,
          tvRoom, tvStatus, tvTime, tvType);
    }
    // id holds the lookup that failed, so for a missing tvRoom the message ends in id/tvRoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
