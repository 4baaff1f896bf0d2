/*
 * Binds the fragment_punch_attendance layout to typed references: its LinearLayout root, one
 * ImageView, a SwipeRefreshLayout, a RecyclerView and three TextViews. The inflate overloads
 * create the tree and pass the root to bind. bind looks up the six children in field order and
 * only constructs the binding when all are present. The IDs come from three different R classes,
 * so the layout must use each of those resources. A missing view stops the sequence and is
 * reported by resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentPunchAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SwipeRefreshLayout refreshPlace;

  @NonNull
  public final RecyclerView rvPunches;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvText;

  /**
   * Private and reached only after all six lookups in bind have succeeded, so every field is
   * non-null.
   */
  private FragmentPunchAttendanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull SwipeRefreshLayout refreshPlace, @NonNull RecyclerView rvPunches,
      @NonNull TextView tvName, @NonNull TextView tvRules, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.refreshPlace = refreshPlace;
    this.rvPunches = rvPunches;
    this.tvName = tvName;
    this.tvRules = tvRules;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. The root is attached afterwards by addView when
    // attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_punch_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchAttendanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivHead's ID comes from the com.dalvedor.module.biz.demand R class, unlike the refresh and
      // list IDs below, which come from com.dalvedor.soft.android.Presentation.
      id = com.dalvedor.module.biz.demand.R.id.ivHead;
      ImageView ivHead = rootView.findViewById(com.dalvedor.module.biz.demand.R.id.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.refresh_place;
      SwipeRefreshLayout refreshPlace = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.refresh_place);
      if (refreshPlace == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rv_punches;
      RecyclerView rvPunches = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_punches);
      if (rvPunches == null) {
        break missingId;
      }

      // tvName and tvText take their IDs from the com.dalvedor.dynamic R class, while tvRules uses
      // com.dalvedor.soft.android.Presentation. Changing a TextView's ID in the layout means
      // matching the right class here.
      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(com.dalvedor.dynamic.R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvRules;
      TextView tvRules = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvRules);
      if (tvRules == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvText;
      TextView tvText = rootView.findViewById(com.dalvedor.dynamic.R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the arguments follow the field order of the
      // constructor.
      return new FragmentPunchAttendanceBinding((LinearLayout) rootView, ivHead, refreshPlace,
          rvPunches, tvName, tvRules, tvText);
    }
    // id holds the first ID in field order whose lookup returned null. For example, with ivHead
    // present and refresh_place absent, the message names refresh_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
