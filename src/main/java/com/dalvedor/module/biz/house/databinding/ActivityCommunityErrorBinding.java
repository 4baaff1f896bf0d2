/*
 * Binds the activity_community_error layout to typed references for five child views. inflate
 * builds the tree and passes the root to bind, which finds etInfo, llError, mTitleBar, tvConfirm
 * and tvError in that order. It stores them with the LinearLayout root in final fields. If a view
 * is absent, bind throws a NullPointerException naming the first missing ID, and no binding object
 * is created.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityCommunityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final LinearLayout llError;

  /**
   * Unlike the other bindings here, this title bar is named mTitleBar, and bind looks it up by
   * R.id.mTitleBar, not R.id.titleBar.
   */
  @NonNull
  public final TitleBar mTitleBar;

  /**
   * tvConfirm is a ShapeTextView, so it has ShapeTextView's API rather than only plain TextView.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvError;

  /**
   * Reachable only through bind, so each argument is non-null when stored.
   */
  private ActivityCommunityErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText etInfo,
      @NonNull LinearLayout llError, @NonNull TitleBar mTitleBar, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.llError = llError;
    this.mTitleBar = mTitleBar;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityErrorBinding bind(@NonNull View rootView) {
    // Look up every required view; on the first miss, report its resource name.
    int id;
    // Each ID is recorded before its lookup, so a break leaves id on the failing view. If etInfo
    // and llError exist but mTitleBar does not, the report names mTitleBar.
    missingId: {
      id = R.id.etInfo;
      EditText etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // five lookups pass.
      return new ActivityCommunityErrorBinding((LinearLayout) rootView, etInfo, llError, mTitleBar,
          tvConfirm, tvError);
    }
    // Converts the recorded ID to its resource name for the exception message; an ID with no name
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
