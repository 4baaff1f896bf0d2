/*
 * Holds typed references to the eight child views of the item_log layout under its
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind resolves
 * each child in field order and either returns a complete binding or throws, naming the first id
 * it could not find. Three of the children (bottom, bottomPadding, leftLine) are typed as plain
 * View, so any widget under those ids satisfies the lookup.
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

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final ImageView ivPhoneLog;

  /**
   * Found under R.id.left_line. The field name differs from the id spelling, so the layout
   * resource uses left_line, not leftLine.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitUser;

  private ItemLogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull View bottomPadding, @NonNull ImageView ivPhoneLog, @NonNull View leftLine,
      @NonNull TextView tvDescription, @NonNull ImageView tvDot, @NonNull TextView tvVisitTime,
      @NonNull TextView tvVisitUser) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomPadding = bottomPadding;
    this.ivPhoneLog = ivPhoneLog;
    this.leftLine = leftLine;
    this.tvDescription = tvDescription;
    this.tvDot = tvDot;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitUser = tvVisitUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_log against parent to get layout params but never lets the inflater attach, so
   * the value passed to bind is the item's own root. Passing attachToParent as true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bottom, bottomPadding, ivPhoneLog, leftLine, then the rest. For example, with
   * ivPhoneLog absent the first two succeed, id stays R.id.ivPhoneLog, and that name appears in
   * the exception while the later five are never checked.
   */
  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.ivPhoneLog;
      ImageView ivPhoneLog = rootView.findViewById(id);
      if (ivPhoneLog == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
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

      // The ConstraintLayout cast happens only after all eight lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing-id error.
      return new ItemLogBinding((ConstraintLayout) rootView, bottom, bottomPadding, ivPhoneLog,
          leftLine, tvDescription, tvDot, tvVisitTime, tvVisitUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
