/*
 * Inflates or binds the layout_item_opera_approval_parent layout, holding its ConstraintLayout
 * root and four child views, among them a ShapeView, as final fields. Both inflate overloads
 * funnel into bind, which checks every required view and only then calls the private constructor.
 * If any view is absent, bind throws a NullPointerException naming the first missing id in lookup
 * order.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeView;

public final class LayoutItemOperaApprovalParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ShapeView viewStatus;

  private LayoutItemOperaApprovalParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvLevel, @NonNull TextView tvStatus,
      @NonNull ShapeView viewStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOperaApprovalParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the layout file are not applied;
    // pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOperaApprovalParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_opera_approval_parent, parent, false);
    // The view is added only after inflating with attach false, so bind always gets the layout's
    // own root; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOperaApprovalParentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ShapeView viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutItemOperaApprovalParentBinding((ConstraintLayout) rootView, ivArrow, tvLevel,
          tvStatus, viewStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing tvLevel is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
