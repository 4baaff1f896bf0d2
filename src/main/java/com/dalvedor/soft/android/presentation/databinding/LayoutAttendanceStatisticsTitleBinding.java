/*
 * Binds R.layout.layout_attendance_statistics_title. The inflate overloads build the tree and hand
 * the root to bind. bind resolves six children by ID, among them a ConstraintLayout, two
 * ImageViews and a SimpleTabLayout, then casts the root to LinearLayout. A child that is absent
 * ends binding with a NullPointerException naming its ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutAttendanceStatisticsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SimpleTabLayout mSimpleTabLayout;

  @NonNull
  public final View viewDivier;

  @NonNull
  public final View viewStatus;

  /**
   * Private; bind supplies every argument only after each lookup succeeded.
   */
  private LayoutAttendanceStatisticsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull SimpleTabLayout mSimpleTabLayout, @NonNull View viewDivier,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.header = header;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mSimpleTabLayout = mSimpleTabLayout;
    this.viewDivier = viewDivier;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root. The parent, if
    // given, still sets layout params, and is added to only when attachToParent is true, which
    // then needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_attendance_statistics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceStatisticsTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The first missing ID, in the order header, iv_left, iv_right, mSimpleTabLayout, view_divier,
    // view_status, is the only one reported.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mSimpleTabLayout;
      // findViewById infers its result type from this variable. A view with this ID that is not a
      // SimpleTabLayout throws ClassCastException on this line rather than returning null.
      SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
      if (mSimpleTabLayout == null) {
        break missingId;
      }

      id = R.id.view_divier;
      View viewDivier = rootView.findViewById(id);
      if (viewDivier == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutAttendanceStatisticsTitleBinding((LinearLayout) rootView, header, ivLeft,
          ivRight, mSimpleTabLayout, viewDivier, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
