/*
 * Binds the image trim layout, whose root is a ConstraintLayout, to typed fields for its cancel,
 * confirm and rotate controls, the TrimView and three plain marker views. inflate builds the
 * layout and always ends in bind, which resolves each id in a fixed order and builds the object
 * only when all eight are found. A missing view ends the lookup with a NullPointerException naming
 * the first absent id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.tortalor.android.imageeditor.widget.TrimView;

public final class ActivityTrimBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as ConstraintLayout, so callers get the concrete root
   * type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivRotateRate;

  @NonNull
  public final AppCompatTextView tvRotateRate;

  /**
   * Typed as plain View, like viewDividing and viewNavBar, so bind accepts any view class under
   * these ids. The typed fields instead need a matching class.
   */
  @NonNull
  public final View viewActionBar;

  @NonNull
  public final View viewDividing;

  @NonNull
  public final TrimView viewImageTrim;

  @NonNull
  public final View viewNavBar;

  private ActivityTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivConfirm,
      @NonNull AppCompatImageView ivRotateRate, @NonNull AppCompatTextView tvRotateRate,
      @NonNull View viewActionBar, @NonNull View viewDividing, @NonNull TrimView viewImageTrim,
      @NonNull View viewNavBar) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivRotateRate = ivRotateRate;
    this.tvRotateRate = tvRotateRate;
    this.viewActionBar = viewActionBar;
    this.viewDividing = viewDividing;
    this.viewImageTrim = viewImageTrim;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, which bind expects;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_trim, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      // findViewById casts its result to the declared type, so a view with this id but another
      // class throws ClassCastException rather than the missing-view exception below.
      AppCompatImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_rotate_rate;
      AppCompatImageView ivRotateRate = rootView.findViewById(id);
      if (ivRotateRate == null) {
        break missingId;
      }

      id = R.id.tv_rotate_rate;
      AppCompatTextView tvRotateRate = rootView.findViewById(id);
      if (tvRotateRate == null) {
        break missingId;
      }

      id = R.id.view_action_bar;
      View viewActionBar = rootView.findViewById(id);
      if (viewActionBar == null) {
        break missingId;
      }

      id = R.id.view_dividing;
      View viewDividing = rootView.findViewById(id);
      if (viewDividing == null) {
        break missingId;
      }

      id = R.id.view_image_trim;
      TrimView viewImageTrim = rootView.findViewById(id);
      if (viewImageTrim == null) {
        break missingId;
      }

      id = R.id.view_nav_bar;
      View viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityTrimBinding((ConstraintLayout) rootView, ivCancel, ivConfirm, ivRotateRate,
          tvRotateRate, viewActionBar, viewDividing, viewImageTrim, viewNavBar);
    }
    // Example: if only view_nav_bar is absent, the seven earlier checks pass and the message names
    // view_nav_bar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
