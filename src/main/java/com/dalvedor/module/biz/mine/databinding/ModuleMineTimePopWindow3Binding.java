/*
 * Binds the module_mine_time_pop_window3 layout, whose root must be an ArrowRectangleView holding
 * one RecyclerView with ID rvAreaList. Inflation delegates to bind, which checks for that one
 * child and either builds the binding or throws with the missing ID's name. Nothing is shared
 * beyond the two final view references.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView;

public final class ModuleMineTimePopWindow3Binding implements ViewBinding {
  @NonNull
  private final ArrowRectangleView rootView;

  @NonNull
  public final RecyclerView rvAreaList;

  private ModuleMineTimePopWindow3Binding(@NonNull ArrowRectangleView rootView,
      @NonNull RecyclerView rvAreaList) {
    this.rootView = rootView;
    this.rvAreaList = rvAreaList;
  }

  @Override
  @NonNull
  public ArrowRectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineTimePopWindow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineTimePopWindow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters can be resolved; attaching is done
    // manually below, so the inflater returns the root rather than the parent.
    View root = inflater.inflate(R.layout.module_mine_time_pop_window3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineTimePopWindow3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the root view itself, so the check passes if the root carries
      // this ID, but then the cast of rootView to ArrowRectangleView at construction would fail.
      id = R.id.rvAreaList;
      RecyclerView rvAreaList = rootView.findViewById(id);
      if (rvAreaList == null) {
        break missingId;
      }

      return new ModuleMineTimePopWindow3Binding((ArrowRectangleView) rootView, rvAreaList);
    }
    // Reached only through the break above, with id still holding R.id.rvAreaList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
