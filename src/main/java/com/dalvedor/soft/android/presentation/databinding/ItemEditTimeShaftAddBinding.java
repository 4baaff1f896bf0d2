/*
 * Wraps the item_edit_time_shaft_add layout, whose RelativeLayout root holds one required child,
 * rl_item_shaft_add. inflate creates the tree, and bind checks for that single child before
 * building the holder.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemEditTimeShaftAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemShaftAdd;

  private ItemEditTimeShaftAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemShaftAdd) {
    this.rootView = rootView;
    this.rlItemShaftAdd = rlItemShaftAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTimeShaftAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTimeShaftAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_edit_time_shaft_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTimeShaftAddBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; this one id is checked and reported directly.
    RelativeLayout rlItemShaftAdd = (RelativeLayout) rootView.findViewById(R.id.rl_item_shaft_add);
    if (rlItemShaftAdd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_item_shaft_add);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a RelativeLayout, else it throws ClassCastException.
    return new ItemEditTimeShaftAddBinding((RelativeLayout) rootView, rlItemShaftAdd);
  }
}
