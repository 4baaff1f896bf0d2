/*
 * Binds R.layout.layout_bottom_poster, which has two required ImageView children. The inflate
 * overloads create the tree and delegate to bind, which finds both children and casts the root to
 * LinearLayout. A missing child throws a NullPointerException naming its resource.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutBottomPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivRotate;

  private LayoutBottomPosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivRotate) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivRotate = ivRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. When attachToParent is true the
    // root is added on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPosterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // iv_album is looked up before iv_rotate, so if both are missing the error names only
    // iv_album.
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBottomPosterBinding((LinearLayout) rootView, ivAlbum, ivRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
