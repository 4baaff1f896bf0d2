/*
 * Binds layout_common_popupwindow: a ShapeConstraintLayout root holding a RecyclerView looked up
 * by R.id.rvList. inflate creates the view tree and passes it to bind. bind searches the tree and
 * fails fast if the list is absent, so any binding it returns has a non-null rvList.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;

/**
 * Use the static functions to create the binding object.
 */
public final class LayoutCommonPopupwindowBinding implements ViewBinding {

  @NonNull private final ShapeConstraintLayout rootView;

  @NonNull public final RecyclerView rvList;

  private LayoutCommonPopupwindowBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPopupwindowBinding bind(@NonNull View rootView) {
    // id keeps the last ID searched for, so after a break it names the view that was not found and
    // feeds the error message below.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutCommonPopupwindowBinding((ShapeConstraintLayout) rootView, rvList);
    }
    // getResourceName returns the full name in package:id/entry form, so when the list is missing
    // the message ends with id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
