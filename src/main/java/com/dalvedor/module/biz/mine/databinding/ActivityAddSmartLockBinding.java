/*
 * Binds the activity_add_smart_lock layout under a RelativeLayout root, exposing three
 * LinearLayout sections, a ShapeLinearLayout, a title bar and two ShapeTextViews as typed fields.
 * inflate creates the tree unattached and optionally adds it to a parent. bind then resolves all
 * seven required views by ID and throws with the resource name of the first one it cannot find.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityAddSmartLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ShapeLinearLayout llAddLock;

  @NonNull
  public final LinearLayout llPrepare;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBack;

  @NonNull
  public final ShapeTextView tvNext;

  private ActivityAddSmartLockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull ShapeLinearLayout llAddLock,
      @NonNull LinearLayout llPrepare, @NonNull LinearLayout llSuccess,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvBack, @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llAddLock = llAddLock;
    this.llPrepare = llPrepare;
    this.llSuccess = llSuccess;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_add_smart_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSmartLockBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the missing view's ID.
    int id;
    // The order of lookups decides which ID is reported. For example, if llAdd is found but
    // llAddLock is not, the throw names llAddLock and the remaining five views are never checked.
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llAddLock;
      // findViewById infers its return type from this variable, so a view with this ID that is not
      // a ShapeLinearLayout fails with ClassCastException instead of the missing-view error.
      ShapeLinearLayout llAddLock = rootView.findViewById(id);
      if (llAddLock == null) {
        break missingId;
      }

      id = R.id.llPrepare;
      LinearLayout llPrepare = rootView.findViewById(id);
      if (llPrepare == null) {
        break missingId;
      }

      id = R.id.llSuccess;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ShapeTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root element to be of that type.
      return new ActivityAddSmartLockBinding((RelativeLayout) rootView, llAdd, llAddLock, llPrepare,
          llSuccess, titleBar, tvBack, tvNext);
    }
    // Reached only after a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
