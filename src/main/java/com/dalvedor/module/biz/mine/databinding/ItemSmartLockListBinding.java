/*
 * Binds the item_smart_lock_list layout: two ImageViews and a TextView under a
 * ShapeConstraintLayout root. The inflate overloads build the tree and pass its root to bind, and
 * bind can also wrap an existing view. bind resolves ivAdd, ivLock and tvLock in that order,
 * returning an instance only when all three exist and throwing with the first missing id
 * otherwise.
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

public final class ItemSmartLockListBinding implements ViewBinding {
  /**
   * Root of the item, cast by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLock;

  /**
   * Called only from bind once all three children are confirmed non-null.
   */
  private ItemSmartLockListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivLock, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLock = ivLock;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate yields the inflated root for bind; any attaching happens
    // just after.
    View root = inflater.inflate(R.layout.item_smart_lock_list, parent, false);
    // A true flag with a null parent fails, as addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLockListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The scan stops at the first null lookup, so the exception names at most one id: ivAdd
      // before ivLock before tvLock.
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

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

      // Reached once all three lookups succeeded; the cast requires the layout root to be a
      // ShapeConstraintLayout.
      return new ItemSmartLockListBinding((ShapeConstraintLayout) rootView, ivAdd, ivLock, tvLock);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
