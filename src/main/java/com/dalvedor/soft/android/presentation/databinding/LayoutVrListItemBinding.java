/*
 * Binds the six child views of a list item layout under a ConstraintLayout root: a
 * RoundedImageView, four TextViews and a ShapeTextView. Instances come from inflate, which
 * inflates the layout and calls bind, or from bind on an existing root. bind checks every id
 * before it constructs anything, so no public field is ever null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutVrListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvMake;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  private LayoutVrListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvDesc, @NonNull ShapeTextView tvMake,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvMake = tvMake;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create LayoutParams for the root; passing false keeps
    // the returned view the inflated root.
    View root = inflater.inflate(R.layout.layout_vr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVrListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: a break skips the constructor call and falls
    // through to the error path with id already set to the failed lookup.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMake;
      ShapeTextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // The cast from findViewById is unchecked, so if the view with this id is not a TextView the
      // assignment throws ClassCastException rather than breaking out.
      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutVrListItemBinding((ConstraintLayout) rootView, ivCover, tvDesc, tvMake,
          tvName, tvPrice, tvStatus);
    }
    // Example: if ivCover, tvDesc and tvMake are present but tvName is absent, id equals the
    // tvName id and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
