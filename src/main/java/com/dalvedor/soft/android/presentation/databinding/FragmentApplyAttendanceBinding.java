/*
 * Binds the fragment_apply_attendance layout, a LinearLayout root holding three RelativeLayouts,
 * to final fields that callers read directly. Inflating goes through the two-argument-or-more
 * inflate, which hands the view to bind. bind resolves apply_card, apply_leave and apply_record in
 * that order. A missing view stops the search and becomes a NullPointerException carrying its
 * resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentApplyAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout applyCard;

  @NonNull
  public final RelativeLayout applyLeave;

  @NonNull
  public final RelativeLayout applyRecord;

  private FragmentApplyAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout applyCard, @NonNull RelativeLayout applyLeave,
      @NonNull RelativeLayout applyRecord) {
    this.rootView = rootView;
    this.applyCard = applyCard;
    this.applyLeave = applyLeave;
    this.applyRecord = applyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a container; the caller is responsible for adding getRoot()
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater use it when building layout params for the root, even
    // though attaching is always left to the addView call.
    View root = inflater.inflate(R.layout.fragment_apply_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.apply_card;
      RelativeLayout applyCard = rootView.findViewById(id);
      if (applyCard == null) {
        break missingId;
      }

      id = R.id.apply_leave;
      RelativeLayout applyLeave = rootView.findViewById(id);
      if (applyLeave == null) {
        break missingId;
      }

      id = R.id.apply_record;
      RelativeLayout applyRecord = rootView.findViewById(id);
      if (applyRecord == null) {
        break missingId;
      }

      // All three RelativeLayouts were found, so every field of the new object is non-null; the
      // root cast to LinearLayout must also hold.
      return new FragmentApplyAttendanceBinding((LinearLayout) rootView, applyCard, applyLeave,
          applyRecord);
    }
    // For example, with apply_leave missing, id equals R.id.apply_leave and the message ends with
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
