/*
 * Binds the dialog_dalvedor_loading layout: a ConstraintLayout root with an ImageView and a
 * TextView. inflate produces the tree and passes it to bind. bind requires both children by id,
 * checking ivLoading before tvContent, and throws a NullPointerException naming the first one that
 * is absent.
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

public final class DialogDalvedorLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvContent;

  private DialogDalvedorLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalvedorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDalvedorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still builds layout parameters from the parent. The
    // view is attached only by the addView call, and only when that is requested.
    View root = inflater.inflate(R.layout.dialog_dalvedor_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDalvedorLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    int id;
      missingId: {
          // The lookup result is cast to ImageView by the assignment. A view with this id but
          // another class would throw ClassCastException here instead of reaching the missing-view
          // branch.
          id = R.id.ivLoading;
          ImageView ivLoading = rootView.findViewById(id);
          if (ivLoading == null) {
              break missingId;
          }

          id = R.id.tvContent;
          TextView tvContent = rootView.findViewById(id);
          if (tvContent == null) {
              break missingId;
          }

          // Both lookups succeeded, and only now is the root cast to ConstraintLayout.
          return new DialogDalvedorLoadingBinding((ConstraintLayout) rootView, ivLoading, tvContent);
      }
    // If ivLoading is missing, the message names ivLoading alone, even when tvContent is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
