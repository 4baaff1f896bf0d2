/*
 * Keeps references to the seven child views of the item_key_records layout: an avatar image, an
 * address row with its text, status and type ShapeTextViews, a time text and a user name text.
 * inflate creates the tree and calls bind. bind resolves each ID in declaration order, stops at
 * the first missing view and throws with its resource name. Only a complete set is passed to the
 * constructor with the ConstraintLayout top view. The same holder instance is then handed back by
 * getRoot and by the public fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemKeyRecordsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final LinearLayout llAddress;

  public final TextView tvAddress;

  public final ShapeTextView tvStatus;

  public final TextView tvTime;

  public final ShapeTextView tvType;

  public final TextView tvUserName;

  private ItemKeyRecordsBinding(ConstraintLayout rootView, ImageView ivAvatar,
      LinearLayout llAddress, TextView tvAddress, ShapeTextView tvStatus, TextView tvTime,
      ShapeTextView tvType, TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, or with only the one-argument overload, the returned view is not
    // yet in any container, and the caller is responsible for adding it.
    View root = inflater.inflate(R.layout.item_key_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRecordsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Seven lookups share one id variable. For example, if ivAvatar, llAddress and tvAddress are
    // found but tvStatus is not, the break leaves id holding the tvStatus ID, and tvTime, tvType
    // and tvUserName are never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      // This and the next three ID constants come from classes in other packages. Each lookup
      // succeeds only if this layout's view carries that same ID value.
      id = com.dalvedor.module.biz.demand.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      // findViewById is generic, so assigning to ShapeTextView casts the result. A view with this
      // ID but a different class throws ClassCastException here rather than reaching the
      // missing-view message.
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvType;
      ShapeTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check. A different top view type throws
      // ClassCastException even though every child was found.
      return new ItemKeyRecordsBinding((ConstraintLayout) rootView, ivAvatar, llAddress, tvAddress,
          tvStatus, tvTime, tvType, tvUserName);
    }
    // The thrown NullPointerException carries the resource name, not the number, so logs show
    // which of the seven views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
