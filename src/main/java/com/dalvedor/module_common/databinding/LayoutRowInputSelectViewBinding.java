/*
 * Binds layout_row_input_select_view, a ConstraintLayout row with an arrow ImageView and three
 * TextViews for content, label and tvMust. The root is also exposed as clRoot, the same object
 * that getRoot returns. bind casts the root, then finds ivArrow, tvContent, tvLabel and tvMust in
 * turn, throwing on the first that is missing. The inflate overloads inflate the layout and route
 * it through bind.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

/**
 * Use the static functions to create the binding object.
 */
public final class LayoutRowInputSelectViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final ImageView ivArrow;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvLabel;

  @NonNull public final TextView tvMust;

  private LayoutRowInputSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull TextView tvContent,
      @NonNull TextView tvLabel, @NonNull TextView tvMust) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvMust = tvMust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowInputSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowInputSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_row_input_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowInputSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits inside the block but cannot break out of it. A root that is not a
      // ConstraintLayout throws ClassCastException before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      // findViewById searches the root and all its descendants, so the children may sit at any
      // depth under the row.
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = (TextView) rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      return new LayoutRowInputSelectViewBinding((ConstraintLayout) rootView, clRoot, ivArrow,
          tvContent, tvLabel, tvMust);
    }
    // getResourceName turns the stored id into its package:id/entry form; a missing tvLabel, for
    // example, yields a message ending in id/tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
