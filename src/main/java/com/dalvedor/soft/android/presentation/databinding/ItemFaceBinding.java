/*
 * Binds the item_face layout: a RelativeLayout root holding a single required ImageView. Both
 * inflate overloads end in bind, which finds that image once so callers can use itemIvFace
 * directly.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvFace;

  private ItemFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIvFace) {
    this.rootView = rootView;
    this.itemIvFace = itemIvFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the call returns the item's root view; attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceBinding bind(@NonNull View rootView) {
    // If the image is absent, the message carries its resource name rather than the raw integer
    // id.
    ImageView itemIvFace = (ImageView) rootView.findViewById(R.id.item_iv_face);
    if (itemIvFace == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_iv_face);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a RelativeLayout for this cast to succeed.
    return new ItemFaceBinding((RelativeLayout) rootView, itemIvFace);
  }
}
