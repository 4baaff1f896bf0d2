/*
 * Binds one layout whose root is a ConstraintLayout to five typed child fields: a nested
 * ConstraintLayout, an ImageView, a LeftArrowView and two TextViews. The inflate overloads build
 * the tree and call bind, which finds each child by id in a fixed order. bind throws a
 * NullPointerException naming the first missing child instead of returning a binding with empty
 * fields.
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
import com.dalvedor.module.sdk.ui.popupwindow.LeftArrowView;

public final class ModuleSdkLayoutIndividualMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LeftArrowView leftArrow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSetting;

  private ModuleSdkLayoutIndividualMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivDelete,
      @NonNull LeftArrowView leftArrow, @NonNull TextView tvMessage, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivDelete = ivDelete;
    this.leftArrow = leftArrow;
    this.tvMessage = tvMessage;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutIndividualMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to generate layout params from, so the root keeps only what the inflater
    // assigns without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutIndividualMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.module_sdk_layout_individual_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutIndividualMarkerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Reaching the return statement proves all five children exist; any break leaves id holding
    // the one that was absent.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      // The view found under this id must be a LeftArrowView or a subclass, otherwise the
      // assignment throws ClassCastException.
      LeftArrowView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a wrong root type is detected only
      // after the children are found.
      return new ModuleSdkLayoutIndividualMarkerBinding((ConstraintLayout) rootView, clContainer,
          ivDelete, leftArrow, tvMessage, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
