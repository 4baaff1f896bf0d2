/*
 * Wraps an inflated empty_photo_layout tree with a RelativeLayout root and exposes an ImageView,
 * two TextViews and the root again as a container field. inflate builds the tree and passes its
 * root to bind. bind looks up the three children by ID and reuses the root for the container. The
 * binding is built only when all three are found. Otherwise bind throws a NullPointerException
 * naming the first absent ID.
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

public final class EmptyPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  /**
   * Refers to the root itself; bind does not search for it by ID.
   */
  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEmptyTip;

  /**
   * Used only by bind after all three child lookups succeed; it stores the references unchanged.
   */
  private EmptyPhotoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptyTip,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull TextView tvEmptyText,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below so bind gets this root and not the parent; a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.empty_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPhotoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's ID.
    int id;
    missingId: {
      // Order is iv_empty_tip, tv_empty_text, tv_empty_tip; if the last two are both missing,
      // tv_empty_text is reported.
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = (ImageView) rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root, so this line adds no missing-ID
      // case.
      RelativeLayout rlEmptyContainer = (RelativeLayout) rootView;

      id = R.id.tv_empty_text;
      TextView tvEmptyText = (TextView) rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = (TextView) rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The root is cast again for rootView; both fields end up referring to the same view.
      return new EmptyPhotoLayoutBinding((RelativeLayout) rootView, ivEmptyTip, rlEmptyContainer,
          tvEmptyText, tvEmptyTip);
    }
    // Maps the ID left by the failed lookup to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
