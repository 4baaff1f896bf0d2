/*
 * Wraps the inflated user_lead_dialog layout so callers reach its image, two text views and root
 * container as typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves every child once and hands them to the private constructor, after which the fields
 * never change. A binding object therefore exists only when every looked-up child was found.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class UserLeadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeadImage;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rcUserLead;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvSkip;

  private UserLeadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeadImage,
      @NonNull ConstraintLayout rcUserLead, @NonNull TextView tvBg, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivLeadImage = ivLeadImage;
    this.rcUserLead = rcUserLead;
    this.tvBg = tvBg;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is left detached for the
   * caller to place.
   */
  @NonNull
  public static UserLeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
   * return the parent instead of the layout's own root; the parent still supplies layout params,
   * and the root is added by hand afterwards. attachToParent true with a null parent makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static UserLeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_lead_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLeadDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.ivLeadImage;
      ImageView ivLeadImage = rootView.findViewById(id);
      if (ivLeadImage == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before tvBg and tvSkip are checked.
      ConstraintLayout rcUserLead = (ConstraintLayout) rootView;

      id = com.dalvedor.soft.android.Presentation.R.id.tvBg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new UserLeadDialogBinding((ConstraintLayout) rootView, ivLeadImage, rcUserLead, tvBg,
          tvSkip);
    }
    // Here id holds the ID of the first child not found, so a missing tvBg yields a message ending
    // in a name of the form package:id/tvBg from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
