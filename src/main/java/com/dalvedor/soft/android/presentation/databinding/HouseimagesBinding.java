/*
 * Binds the houseimages layout, which holds a RecyclerView and a TitleBar inside a LinearLayout
 * root. inflate passes the new tree to bind. bind finds recyclerImage and then titleBar, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class HouseimagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TitleBar titleBar;

  private HouseimagesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerImage,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerImage = recyclerImage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseimagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.houseimages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseimagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // recyclerImage is looked up first, so if both views are missing, the exception names
      // recyclerImage.
      id = R.id.recyclerImage;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      // title_bar is read from com.dalvedor.optimize R, as in the other bindings that use TitleBar.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Cast to LinearLayout, the type getRoot returns, and reached only when both lookups
      // succeeded.
      return new HouseimagesBinding((LinearLayout) rootView, recyclerImage, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
