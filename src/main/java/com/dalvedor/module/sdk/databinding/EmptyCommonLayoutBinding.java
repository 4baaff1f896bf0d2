/*
 * Wraps an inflated empty_common_layout tree with a RelativeLayout root and exposes an ImageView,
 * a TextView and the root again as a container field. inflate creates the tree and hands its root
 * to bind. bind looks up the two children by ID and reuses the root for the container without a
 * lookup. A missing child makes bind throw a NullPointerException that names its ID.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class EmptyCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  /**
   * Same object as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TextView tvEmptyTip;

  /**
   * Reached only from bind after both child lookups succeed.
   */
  private EmptyCommonLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptyTip,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommonLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = (ImageView) rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // Assigned between the two lookups without a null check, because it is the root itself; only
      // the cast can fail.
      RelativeLayout rlEmptyContainer = (RelativeLayout) rootView;

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = (TextView) rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new EmptyCommonLayoutBinding((RelativeLayout) rootView, ivEmptyTip, rlEmptyContainer,
          tvEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
