/*
 * Binds the view_attendance_punch layout, a ConstraintLayout holding two Groups, two Guidelines,
 * two images and four text views, to typed final fields. Both inflate overloads hand the inflated
 * root to bind, which performs ten lookups in a fixed order and constructs the binding only once
 * all of them succeed. Groups and Guidelines are ConstraintLayout helper views that sit in the
 * view tree, so findViewById finds them like any other child. One ID comes from
 * com.dalvedor.dynamic.R; the rest come from this package's R.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ViewAttendancePunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can toggle a set of views through this one field.
   */
  @NonNull
  public final Group groupField;

  @NonNull
  public final Group groupInner;

  /**
   * Guidelines draw nothing and act as positioning anchors; keeping them as fields lets callers
   * move them at runtime, for instance with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideCenterField;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFieldCamera;

  @NonNull
  public final TextView tvFieldLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeField;

  private ViewAttendancePunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupField, @NonNull Group groupInner, @NonNull Guideline guideCenter,
      @NonNull Guideline guideCenterField, @NonNull ImageView ivBg,
      @NonNull ImageView ivFieldCamera, @NonNull TextView tvFieldLabel, @NonNull TextView tvLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeField) {
    this.rootView = rootView;
    this.groupField = groupField;
    this.groupInner = groupInner;
    this.guideCenter = guideCenter;
    this.guideCenterField = guideCenterField;
    this.ivBg = ivBg;
    this.ivFieldCamera = ivFieldCamera;
    this.tvFieldLabel = tvFieldLabel;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTimeField = tvTimeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the root no layout params from a container and leaves it detached.
   */
  @NonNull
  public static ViewAttendancePunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false so the returned view is this layout's root; attaching
   * is then explicit through addView, which throws NullPointerException if parent is null while
   * attachToParent is true.
   */
  @NonNull
  public static ViewAttendancePunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_attendance_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendancePunchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // The first missing view wins even when several are absent: with both iv_bg and tv_time
    // missing, the exception names iv_bg because it is checked earlier.
    missingId: {
      id = R.id.group_field;
      Group groupField = rootView.findViewById(id);
      if (groupField == null) {
        break missingId;
      }

      id = R.id.group_inner;
      Group groupInner = rootView.findViewById(id);
      if (groupInner == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = rootView.findViewById(id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_center_field;
      Guideline guideCenterField = rootView.findViewById(id);
      if (guideCenterField == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_field_camera;
      ImageView ivFieldCamera = rootView.findViewById(id);
      if (ivFieldCamera == null) {
        break missingId;
      }

      id = R.id.tv_field_label;
      TextView tvFieldLabel = rootView.findViewById(id);
      if (tvFieldLabel == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.dynamic.R; the layout's label must use that ID for the
      // lookup to find it.
      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_field;
      TextView tvTimeField = rootView.findViewById(id);
      if (tvTimeField == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a wrong root type throws
      // ClassCastException after the missing-view checks have passed.
      return new ViewAttendancePunchBinding((ConstraintLayout) rootView, groupField, groupInner,
          guideCenter, guideCenterField, ivBg, ivFieldCamera, tvFieldLabel, tvLabel, tvTime,
          tvTimeField);
    }
    // getResourceName gives a name of the form package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
