/*
 * Binds the dialog_common_bottom layout: a ConstraintLayout root with a RecyclerView list and a
 * ShapeTextView cancel button. inflate creates the tree and defers to bind. bind must find both
 * children before any binding object is built; otherwise it throws a NullPointerException naming
 * the absent id.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogCommonBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvCancel;

  private DialogCommonBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    int id;
      missingId: {
          // rvList is checked first. When both children are missing, the error names rvList and
          // tvCancel is never looked up.
          id = R.id.rvList;
          RecyclerView rvList = rootView.findViewById(id);
          if (rvList == null) {
              break missingId;
          }

          id = R.id.tvCancel;
          ShapeTextView tvCancel = rootView.findViewById(id);
          if (tvCancel == null) {
              break missingId;
          }

          // The root is stored with its ConstraintLayout type, so getRoot hands callers that type
          // without a further cast.
          return new DialogCommonBottomBinding((ConstraintLayout) rootView, rvList, tvCancel);
      }
    // Here id holds either R.id.rvList or R.id.tvCancel, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
