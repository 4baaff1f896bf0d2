/*
 * Wraps the item_record_from layout, whose RelativeLayout root holds another RelativeLayout,
 * bg_record_from, plus record_from_reddot, record_from_time and record_iv_from. inflate builds the
 * tree and hands the root to bind, which looks up the four children one by one and keeps them in
 * final fields. getRoot returns the outer RelativeLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemRecordFromBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root. findViewById also checks the root itself, so this is the root only
   * if the root carries bg_record_from.
   */
  @NonNull
  public final RelativeLayout bgRecordFrom;

  @NonNull
  public final ImageView recordFromReddot;

  @NonNull
  public final TextView recordFromTime;

  @NonNull
  public final ImageView recordIvFrom;

  private ItemRecordFromBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgRecordFrom, @NonNull ImageView recordFromReddot,
      @NonNull TextView recordFromTime, @NonNull ImageView recordIvFrom) {
    this.rootView = rootView;
    this.bgRecordFrom = bgRecordFrom;
    this.recordFromReddot = recordFromReddot;
    this.recordFromTime = recordFromTime;
    this.recordIvFrom = recordIvFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent, so the caller must add it to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordFromBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. For example, with
      // record_from_time missing, id holds record_from_time and record_iv_from is never searched.
      id = R.id.bg_record_from;
      RelativeLayout bgRecordFrom = rootView.findViewById(R.id.bg_record_from);
      if (bgRecordFrom == null) {
        break missingId;
      }

      id = R.id.record_from_reddot;
      ImageView recordFromReddot = rootView.findViewById(R.id.record_from_reddot);
      if (recordFromReddot == null) {
        break missingId;
      }

      id = R.id.record_from_time;
      TextView recordFromTime = rootView.findViewById(R.id.record_from_time);
      if (recordFromTime == null) {
        break missingId;
      }

      id = R.id.record_iv_from;
      ImageView recordIvFrom = rootView.findViewById(R.id.record_iv_from);
      if (recordIvFrom == null) {
        break missingId;
      }

      return new ItemRecordFromBinding((RelativeLayout) rootView, bgRecordFrom, recordFromReddot,
          recordFromTime, recordIvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
