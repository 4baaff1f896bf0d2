/*
 * Binds item_demand_visit, a ConstraintLayout row with seventeen child views: plain Views used as
 * spacers or lines, image views and text views. Each inflate method inflates the layout and passes
 * it to bind. bind resolves every child by ID in a fixed order and calls the private constructor
 * only when all seventeen are present. A built binding therefore has every field set, and any
 * missing ID surfaces as a NullPointerException naming that resource.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemDemandVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final ImageView ivVisitIcon;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View noView;

  /**
   * Declared as an ImageView despite its prefix. bind assigns it from findViewById as an
   * ImageView, so a layout element of another class fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvIntention;

  @NonNull
  public final TextView tvIntentionText;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvVisit2;

  @NonNull
  public final TextView tvVisitCus;

  @NonNull
  public final TextView tvVisitName;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitUser;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final TextView tvWithName;

  @NonNull
  public final View view1;

  /**
   * Reached only from bind. Several parameters share the TextView type, so swapping two arguments
   * would compile but bind the wrong views.
   */
  private ItemDemandVisitBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull View bottomPadding, @NonNull ImageView ivVisitIcon, @NonNull View leftLine,
      @NonNull View noView, @NonNull ImageView tvDot, @NonNull TextView tvIntention,
      @NonNull TextView tvIntentionText, @NonNull TextView tvStatus1, @NonNull TextView tvVisit2,
      @NonNull TextView tvVisitCus, @NonNull TextView tvVisitName, @NonNull TextView tvVisitTime,
      @NonNull TextView tvVisitUser, @NonNull TextView tvWith, @NonNull TextView tvWithName,
      @NonNull View view1) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomPadding = bottomPadding;
    this.ivVisitIcon = ivVisitIcon;
    this.leftLine = leftLine;
    this.noView = noView;
    this.tvDot = tvDot;
    this.tvIntention = tvIntention;
    this.tvIntentionText = tvIntentionText;
    this.tvStatus1 = tvStatus1;
    this.tvVisit2 = tvVisit2;
    this.tvVisitCus = tvVisitCus;
    this.tvVisitName = tvVisitName;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitUser = tvVisitUser;
    this.tvWith = tvWith;
    this.tvWithName = tvWithName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this row's root. Adding to the
    // parent happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_demand_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandVisitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that lookup's constant. For example, if
    // ivVisitIcon is missing, the earlier bottom and bottomPadding lookups have passed and the
    // message names ivVisitIcon.
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomPadding;
      View bottomPadding = rootView.findViewById(id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.ivVisitIcon;
      ImageView ivVisitIcon = rootView.findViewById(id);
      if (ivVisitIcon == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      // The layout uses snake-case IDs such as no_view and left_line alongside camel-case ones.
      // The constant must match the layout exactly, while the field uses the camel-case form.
      id = R.id.no_view;
      View noView = rootView.findViewById(id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvIntention;
      TextView tvIntention = rootView.findViewById(id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tvIntentionText;
      TextView tvIntentionText = rootView.findViewById(id);
      if (tvIntentionText == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvVisit2;
      TextView tvVisit2 = rootView.findViewById(id);
      if (tvVisit2 == null) {
        break missingId;
      }

      id = R.id.tvVisitCus;
      TextView tvVisitCus = rootView.findViewById(id);
      if (tvVisitCus == null) {
        break missingId;
      }

      id = R.id.tvVisitName;
      TextView tvVisitName = rootView.findViewById(id);
      if (tvVisitName == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvVisitUser;
      TextView tvVisitUser = rootView.findViewById(id);
      if (tvVisitUser == null) {
        break missingId;
      }

      id = R.id.tvWith;
      TextView tvWith = rootView.findViewById(id);
      if (tvWith == null) {
        break missingId;
      }

      id = R.id.tvWithName;
      TextView tvWithName = rootView.findViewById(id);
      if (tvWithName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new ItemDemandVisitBinding((ConstraintLayout) rootView, bottom, bottomPadding,
          ivVisitIcon, leftLine, noView, tvDot, tvIntention, tvIntentionText, tvStatus1, tvVisit2,
          tvVisitCus, tvVisitName, tvVisitTime, tvVisitUser, tvWith, tvWithName, view1);
    }
    // getResourceName resolves the failed ID to its name, so the exception message identifies the
    // layout element rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
