/*
 * Gives typed access to the eight child views of the tracking-detail layout, whose root is a
 * ConstraintLayout rather than a LinearLayout. Both inflate overloads inflate the layout and
 * delegate to bind, and callers may also call bind on an existing root. bind resolves every id in
 * field order and constructs the holder only when all are present. Otherwise it throws a
 * NullPointerException with the first missing id's name. The fields are final, so each holder
 * stays tied to one inflated tree.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityTrackingDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, and not found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addReminderHolder;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView rvTrackingPhoto;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final SwitchOvalButton switchOpenReminder;

  @NonNull
  public final TrackingPatternView trackingPatterView;

  /**
   * Private, so only bind creates instances, and only once every view has been found.
   */
  private ActivityTrackingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addReminderHolder, @NonNull EditText etDescription,
      @NonNull LinearLayout llTip, @NonNull TitleBar mTitleBar,
      @NonNull RecyclerView rvTrackingPhoto, @NonNull RecyclerView rvTypeList,
      @NonNull SwitchOvalButton switchOpenReminder, @NonNull TrackingPatternView trackingPatterView) {
    this.rootView = rootView;
    this.addReminderHolder = addReminderHolder;
    this.etDescription = etDescription;
    this.llTip = llTip;
    this.mTitleBar = mTitleBar;
    this.rvTrackingPhoto = rvTrackingPhoto;
    this.rvTypeList = rvTypeList;
    this.switchOpenReminder = switchOpenReminder;
    this.trackingPatterView = trackingPatterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent.
    // Any attaching is done by the next step.
    View root = inflater.inflate(R.layout.activity_tracking_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This id is snake case, while the other seven are camel case. The layout ids must match
      // these strings exactly.
      id = R.id.add_reminder_holder;
      FrameLayout addReminderHolder = rootView.findViewById(id);
      if (addReminderHolder == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.rvTrackingPhoto;
      RecyclerView rvTrackingPhoto = rootView.findViewById(id);
      if (rvTrackingPhoto == null) {
        break missingId;
      }

      id = R.id.rvTypeList;
      RecyclerView rvTypeList = rootView.findViewById(id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.switchOpenReminder;
      SwitchOvalButton switchOpenReminder = rootView.findViewById(id);
      if (switchOpenReminder == null) {
        break missingId;
      }

      // The field and id both read trackingPatterView, while the type is TrackingPatternView.
      // Renaming the id in the layout would make this lookup fail.
      id = R.id.trackingPatterView;
      TrackingPatternView trackingPatterView = rootView.findViewById(id);
      if (trackingPatterView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityTrackingDetailBinding((ConstraintLayout) rootView, addReminderHolder,
          etDescription, llTip, mTitleBar, rvTrackingPhoto, rvTypeList, switchOpenReminder,
          trackingPatterView);
    }
    // Names the first id that failed. A layout missing only llTip gives a message ending in
    // package:id/llTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
