/*
 * Binds item_house_image_type: a LinearLayout root holding a TextView and a ShapeView, each found
 * by id. inflate creates the tree and adds it to the parent only on request before calling bind.
 * bind throws a NullPointerException naming the first id it cannot find.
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

import com.dalvedor.module_common.ui.shapeview.ShapeView;
import com.dalvedor.soft.android.presentation.R;

public final class ItemHouseImageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  /**
   * The layout must declare a ShapeView, or a subclass, for this id. Otherwise the assignment from
   * findViewById's generic result throws ClassCastException.
   */
  @NonNull
  public final ShapeView view;

  private ItemHouseImageTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
      @NonNull ShapeView view) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and only on request, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_house_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImageTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids here are taken from com.dalvedor.dynamic.R, not from this module's R, so
      // item_house_image_type must use those ids.
      id = com.dalvedor.dynamic.R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.view;
      ShapeView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This is reached only after both views are found, and the root must be a LinearLayout for
      // the cast.
      return new ItemHouseImageTypeBinding((LinearLayout) rootView, tvType, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
