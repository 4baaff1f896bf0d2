/*
 * Wraps the views of R.layout.layout_attendance_empty. Both inflate overloads build the tree and
 * pass its root to bind. bind finds three children by ID and uses the root itself as a fourth
 * view. The binding keeps the root for getRoot. A missing child ends binding with a
 * NullPointerException naming its ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutAttendanceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReason;

  /**
   * Private. bind is the only caller and passes the same root twice, once as rootView and once as
   * llContainer.
   */
  private LayoutAttendanceEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llContainer, @NonNull TextView tvLabel, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.tvLabel = tvLabel;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root while the parent still supplies
    // layout params. The root is added to the parent only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attendance_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceEmptyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup is made for llContainer; the root is cast directly. So llContainer and getRoot()
      // are the same LinearLayout, and a root of any other type throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      return new LayoutAttendanceEmptyBinding((LinearLayout) rootView, ivLogo, llContainer, tvLabel,
          tvReason);
    }
    // id holds the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
