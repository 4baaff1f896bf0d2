/*
 * Binds the item_statistics_child layout, whose ConstraintLayout root is also stored as the clRoot
 * field, together with a Group and four text views. inflate creates the layout and passes it to
 * bind. bind finds each child by ID and either returns a full binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemStatisticsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTip;

  private ItemStatisticsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Group groupTwo, @NonNull TextView tvCenter,
      @NonNull TextView tvEnd, @NonNull TextView tvLabel, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupTwo = groupTwo;
    this.tvCenter = tvCenter;
    this.tvEnd = tvEnd;
    this.tvLabel = tvLabel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; addView below does the attaching when it is
    // requested.
    View root = inflater.inflate(R.layout.item_statistics_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself rather than a looked-up child, so it needs no null check and is
      // the same object getRoot returns. A root of another type fails here with ClassCastException
      // before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the ID just searched; a
      // missing tv_center, for example, leaves id equal to R.id.tv_center.
      id = R.id.group_two;
      Group groupTwo = rootView.findViewById(R.id.group_two);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(R.id.tv_center);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(R.id.tv_end);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemStatisticsChildBinding((ConstraintLayout) rootView, clRoot, groupTwo, tvCenter,
          tvEnd, tvLabel, tvTip);
    }
    // Reached only through a break out of the block above; the resource name of id becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
