/*
 * Wraps the attendance rules screen: a LinearLayout root plus fourteen child views, made up of two
 * images, three linear layouts, a RecyclerView, a RelativeLayout and seven text views. inflate
 * builds the layout and passes its root to bind. bind resolves every child by ID in field order,
 * returning the filled instance or throwing NullPointerException naming the first ID it could not
 * find. IDs come from several R classes, so the layout has to use exactly those constants.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityAttendanceRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llOtherSign;

  @NonNull
  public final LinearLayout llOutSign;

  @NonNull
  public final LinearLayout llRulesContainer;

  @NonNull
  public final RecyclerView rlAttendance;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherSign;

  @NonNull
  public final TextView tvOutSign;

  @NonNull
  public final TextView tvSignTime;

  /**
   * Only bind calls this, once all fourteen lookups returned views, so no field is ever null.
   */
  private ActivityAttendanceRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivImage, @NonNull LinearLayout llOtherSign,
      @NonNull LinearLayout llOutSign, @NonNull LinearLayout llRulesContainer,
      @NonNull RecyclerView rlAttendance, @NonNull RelativeLayout rlEmpty,
      @NonNull TextView tvContainer, @NonNull TextView tvDate, @NonNull TextView tvGroup,
      @NonNull TextView tvName, @NonNull TextView tvOtherSign, @NonNull TextView tvOutSign,
      @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.llOtherSign = llOtherSign;
    this.llOutSign = llOutSign;
    this.llRulesContainer = llRulesContainer;
    this.rlAttendance = rlAttendance;
    this.rlEmpty = rlEmpty;
    this.tvContainer = tvContainer;
    this.tvDate = tvDate;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvOtherSign = tvOtherSign;
    this.tvOutSign = tvOutSign;
    this.tvSignTime = tvSignTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attendance_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceRulesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Only one missing view is ever reported: if both tvDate and tvName are absent, the chain
    // stops at tvDate and the message names just that ID.
    missingId: {
      // ivHead's ID comes from com.dalvedor.module.biz.demand.R while ivImage's comes from this
      // package's R, so both constants must match the IDs in the inflated XML.
      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llOtherSign;
      LinearLayout llOtherSign = rootView.findViewById(id);
      if (llOtherSign == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llOutSign;
      LinearLayout llOutSign = rootView.findViewById(id);
      if (llOutSign == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llRulesContainer;
      LinearLayout llRulesContainer = rootView.findViewById(id);
      if (llRulesContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlAttendance;
      // A view with this ID that is not a RecyclerView fails here with ClassCastException instead
      // of taking the missing-view path.
      RecyclerView rlAttendance = rootView.findViewById(id);
      if (rlAttendance == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlEmpty;
      // rlEmpty is typed as RelativeLayout, so the layout element with this ID has to be one or a
      // subclass.
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvContainer;
      TextView tvContainer = rootView.findViewById(id);
      if (tvContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tvGroup and tvName take their IDs from com.dalvedor.dynamic.R.
      id = com.dalvedor.dynamic.R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOtherSign;
      TextView tvOtherSign = rootView.findViewById(id);
      if (tvOtherSign == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOutSign;
      TextView tvOutSign = rootView.findViewById(id);
      if (tvOutSign == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call means all fourteen views were found.
      id = com.dalvedor.soft.android.Presentation.R.id.tvSignTime;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ActivityAttendanceRulesBinding((LinearLayout) rootView, ivHead, ivImage,
          llOtherSign, llOutSign, llRulesContainer, rlAttendance, rlEmpty, tvContainer, tvDate,
          tvGroup, tvName, tvOtherSign, tvOutSign, tvSignTime);
    }
    // getResourceName turns the failed ID into its full name; an ID unknown to these resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
