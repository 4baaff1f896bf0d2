/*
 * Wraps the item_select_my_voice layout: a LinearLayout root containing the ShapeFrameLayout
 * flSelectBar and the TextView tvVoiceName. inflate builds the tree and gives the root to bind,
 * which finds both children by their camel-case ids and keeps them in final fields.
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

import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemSelectMyVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeFrameLayout. A view of another class at flSelectBar makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeFrameLayout flSelectBar;

  @NonNull
  public final TextView tvVoiceName;

  private ItemSelectMyVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flSelectBar, @NonNull TextView tvVoiceName) {
    this.rootView = rootView;
    this.flSelectBar = flSelectBar;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the layout's own top view, which
    // bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.item_select_my_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMyVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flSelectBar;
      ShapeFrameLayout flSelectBar = rootView.findViewById(R.id.flSelectBar);
      if (flSelectBar == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      TextView tvVoiceName = rootView.findViewById(R.id.tvVoiceName);
      if (tvVoiceName == null) {
        break missingId;
      }

      return new ItemSelectMyVoiceBinding((LinearLayout) rootView, flSelectBar, tvVoiceName);
    }
    // With two lookups, id here is flSelectBar's if that view was absent, and tvVoiceName's
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
