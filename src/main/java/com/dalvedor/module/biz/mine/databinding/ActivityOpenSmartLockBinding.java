/*
 * Binds the activity_open_smart_lock layout: a LinearLayout root with two ImageViews, a TitleBar
 * and three ShapeTextViews, held as final fields. Callers go through either inflate overload or
 * call bind on a view they already have. bind finds the six views in field order and builds an
 * instance only if none is null. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityOpenSmartLockBinding implements ViewBinding {
  /**
   * The LinearLayout root, private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final ShapeTextView tvPassword;

  @NonNull
  public final ShapeTextView tvRecord;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ActivityOpenSmartLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivOpen, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvClose,
      @NonNull ShapeTextView tvPassword, @NonNull ShapeTextView tvRecord) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivOpen = ivOpen;
    this.titleBar = titleBar;
    this.tvClose = tvClose;
    this.tvPassword = tvPassword;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_smart_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSmartLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block turns each null result into a jump to the error path, keeping id pointing
    // at the failed lookup.
    missingId: {
      id = R.id.ivLoading;
      // Searches rootView and its subtree; if ivLoading's id is on a view that is not an ImageView
      // the cast throws ClassCastException rather than the missing-view error.
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ShapeTextView tvClose = (ShapeTextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      ShapeTextView tvPassword = (ShapeTextView) rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      ShapeTextView tvRecord = (ShapeTextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Builds the binding only after all six lookups succeed; the root is cast unchecked and must
      // be a LinearLayout.
      return new ActivityOpenSmartLockBinding((LinearLayout) rootView, ivLoading, ivOpen, titleBar,
          tvClose, tvPassword, tvRecord);
    }
    // Reached only by break, so id is the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
