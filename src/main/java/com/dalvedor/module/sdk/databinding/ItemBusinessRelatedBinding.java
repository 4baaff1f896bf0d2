/*
 * Binds the item_business_related layout, a ConstraintLayout root with one ImageView and four
 * TextViews, to final fields. inflate creates the view tree and passes its root to bind, and bind
 * may also be handed an existing root. bind looks up the five ids in a fixed order, breaks at the
 * first that is absent, and turns that id into a resource name for its exception. So no
 * half-filled binding is ever returned.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemBusinessRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRelatedPhone;

  @NonNull
  public final TextView tvRelatedName;

  @NonNull
  public final TextView tvRelatedPhone;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvSnatchNow;

  /**
   * Arguments arrive in the same order as the lookups in bind. Four of them are TextViews, so only
   * their positions, not their types, keep them apart.
   */
  private ItemBusinessRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRelatedPhone, @NonNull TextView tvRelatedName,
      @NonNull TextView tvRelatedPhone, @NonNull TextView tvRelatedTitle,
      @NonNull TextView tvSnatchNow) {
    this.rootView = rootView;
    this.ivRelatedPhone = ivRelatedPhone;
    this.tvRelatedName = tvRelatedName;
    this.tvRelatedPhone = tvRelatedPhone;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvSnatchNow = tvSnatchNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating the item with no parent: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ConstraintLayout root that bind casts; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_business_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, which keeps it equal to the view being checked when
      // a break happens.
      id = R.id.ivRelatedPhone;
      ImageView ivRelatedPhone = rootView.findViewById(id);
      if (ivRelatedPhone == null) {
        break missingId;
      }

      id = R.id.tvRelatedName;
      TextView tvRelatedName = rootView.findViewById(id);
      if (tvRelatedName == null) {
        break missingId;
      }

      id = R.id.tvRelatedPhone;
      TextView tvRelatedPhone = rootView.findViewById(id);
      if (tvRelatedPhone == null) {
        break missingId;
      }

      id = R.id.tvRelatedTitle;
      TextView tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      // Last check; if only this view is missing, the message names tvSnatchNow.
      id = R.id.tvSnatchNow;
      TextView tvSnatchNow = rootView.findViewById(id);
      if (tvSnatchNow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires a ConstraintLayout root.
      return new ItemBusinessRelatedBinding((ConstraintLayout) rootView, ivRelatedPhone,
          tvRelatedName, tvRelatedPhone, tvRelatedTitle, tvSnatchNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
