/*
 * Holds the two child views of the item_select_smart_lock layout, an ImageView and a TextView,
 * under a ShapeConstraintLayout root. inflate creates the view tree and calls bind, which checks
 * both ids and builds the instance or throws naming the first absent one.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;

public final class ItemSelectSmartLockBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLock;

  private ItemSelectSmartLockBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivLock, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root itself comes back; the parent, when given, only informs
    // layout params.
    View root = inflater.inflate(R.layout.item_select_smart_lock, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSmartLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivLock is checked before tvLock, so if both are missing the message names ivLock.
      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ShapeConstraintLayout for the cast to pass.
      return new ItemSelectSmartLockBinding((ShapeConstraintLayout) rootView, ivLock, tvLock);
    }
    // Builds a readable resource name from the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
