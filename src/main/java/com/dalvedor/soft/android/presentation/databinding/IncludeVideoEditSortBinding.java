/*
 * Binds the include_video_edit_sort layout: back and confirm images, a RecyclerView and a tip text
 * inside a ConstraintLayout root. inflate builds the tree, and bind looks up the four children in
 * field order. It constructs the binding only when each child is found and otherwise throws a
 * NullPointerException that names the missing id. All four ids come from this package's R.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class IncludeVideoEditSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortBack;

  @NonNull
  public final ImageView ivSortConfirm;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvSortTip;

  private IncludeVideoEditSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSortBack, @NonNull ImageView ivSortConfirm,
      @NonNull RecyclerView rvSort, @NonNull TextView tvSortTip) {
    this.rootView = rootView;
    this.ivSortBack = ivSortBack;
    this.ivSortConfirm = ivSortConfirm;
    this.rvSort = rvSort;
    this.tvSortTip = tvSortTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoEditSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoEditSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView runs afterwards when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_video_edit_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoEditSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run back, confirm, list, then tip. For example, if rv_sort and tv_sort_tip are both
      // absent, the break happens at rv_sort and tv_sort_tip is never looked up.
      id = R.id.iv_sort_back;
      ImageView ivSortBack = rootView.findViewById(id);
      if (ivSortBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_confirm;
      ImageView ivSortConfirm = rootView.findViewById(id);
      if (ivSortConfirm == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_tip;
      TextView tvSortTip = rootView.findViewById(id);
      if (tvSortTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches the declared root type and runs only after all four
      // lookups succeed.
      return new IncludeVideoEditSortBinding((ConstraintLayout) rootView, ivSortBack, ivSortConfirm,
          rvSort, tvSortTip);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
