/*
 * Binds a child item layout with a ConstraintLayout root holding a RoundedImageView, ivHead, and
 * two TextViews, tvName and tvStatus. inflate builds the tree and passes its root to bind. bind
 * finds the three views in that order and builds an instance from them. The first missing one
 * makes bind throw NullPointerException naming its id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.RoundedImageView;

public final class LayoutItemCcuserChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundedImageView; any other view class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain TextView here, so any TextView subclass with this id is accepted.
   */
  @NonNull
  public final TextView tvStatus;

  private LayoutItemCcuserChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCcuserChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCcuserChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_ccuser_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCcuserChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is ivHead, tvName, tvStatus; with tvName and tvStatus both absent, the message
    // names tvName.
    missingId: {
      id = R.id.ivHead;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutItemCcuserChildBinding((ConstraintLayout) rootView, ivHead, tvName,
          tvStatus);
    }
    // id holds the id from the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
