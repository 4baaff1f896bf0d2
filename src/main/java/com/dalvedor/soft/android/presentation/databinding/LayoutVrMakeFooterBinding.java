/*
 * Binds the footer layout's four child views (a rounded cover image, a ShapeTextView, a duration
 * TextView and a ShapeView background) under a ConstraintLayout root. Both inflate overloads lead
 * into bind, which finds each view by id and constructs the binding only when none is missing. If
 * a view is missing, bind throws and names the first missing id.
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
import com.dalvedor.module_common.ui.shapeview.ShapeView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutVrMakeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCoverFooter;

  @NonNull
  public final ShapeTextView tvCoverFooter;

  @NonNull
  public final TextView tvDurationFooter;

  @NonNull
  public final ShapeView viewBgFooter;

  /**
   * Private, and bind is its only caller, so the non-null annotations hold by construction.
   */
  private LayoutVrMakeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCoverFooter, @NonNull ShapeTextView tvCoverFooter,
      @NonNull TextView tvDurationFooter, @NonNull ShapeView viewBgFooter) {
    this.rootView = rootView;
    this.ivCoverFooter = ivCoverFooter;
    this.tvCoverFooter = tvCoverFooter;
    this.tvDurationFooter = tvDurationFooter;
    this.viewBgFooter = viewBgFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVrMakeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVrMakeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vr_make_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVrMakeFooterBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if both tvCoverFooter and viewBgFooter are missing, the
    // break after tvCoverFooter wins and viewBgFooter is never looked up.
    missingId: {
      id = R.id.ivCoverFooter;
      RoundedImageView ivCoverFooter = rootView.findViewById(id);
      if (ivCoverFooter == null) {
        break missingId;
      }

      id = R.id.tvCoverFooter;
      ShapeTextView tvCoverFooter = rootView.findViewById(id);
      if (tvCoverFooter == null) {
        break missingId;
      }

      id = R.id.tvDurationFooter;
      TextView tvDurationFooter = rootView.findViewById(id);
      if (tvDurationFooter == null) {
        break missingId;
      }

      id = R.id.viewBgFooter;
      // The ShapeView is assigned straight from findViewById, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-id path.
      ShapeView viewBgFooter = rootView.findViewById(id);
      if (viewBgFooter == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, the root type that getRoot promises.
      return new LayoutVrMakeFooterBinding((ConstraintLayout) rootView, ivCoverFooter, tvCoverFooter,
          tvDurationFooter, viewBgFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
