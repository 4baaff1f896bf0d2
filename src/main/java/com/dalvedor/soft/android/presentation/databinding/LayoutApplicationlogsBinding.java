/*
 * Binds the layout_applicationlogs layout, exposing a search field, a tracking filter, the logs
 * RecyclerView and an empty-state container with its icon and text. The inflate overloads create
 * the view and pass it to bind. bind looks up all six children in field order and either builds
 * the binding or throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.tracking.TrackingFilterLayout;

public final class LayoutApplicationlogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageView ivEmptyTip;

  @NonNull
  public final TrackingFilterLayout logTrackingFilter;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final TextView tvEmptyTip;

  private LayoutApplicationlogsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchBar, @NonNull ImageView ivEmptyTip,
      @NonNull TrackingFilterLayout logTrackingFilter, @NonNull RelativeLayout rlEmpty,
      @NonNull RecyclerView rvLogs, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivEmptyTip = ivEmptyTip;
    this.logTrackingFilter = logTrackingFilter;
    this.rlEmpty = rlEmpty;
    this.rvLogs = rvLogs;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params without attaching;
    // addView then attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_applicationlogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationlogsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit; id always holds the id of the lookup just
    // tried.
    missingId: {
      id = R.id.etSearchBar;
      EditText etSearchBar = rootView.findViewById(id);
      if (etSearchBar == null) {
        break missingId;
      }

      // iv_empty_tip, rv_logs and tv_empty_tip are snake_case resource names, while etSearchBar
      // keeps camelCase; each field reads from the id named here.
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = rootView.findViewById(id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // logTrackingFilter and rlEmpty use ids from com.dalvedor.soft.android.Presentation.R. Those
      // values must equal the ids the layout assigns.
      id = com.dalvedor.soft.android.Presentation.R.id.logTrackingFilter;
      TrackingFilterLayout logTrackingFilter = rootView.findViewById(id);
      if (logTrackingFilter == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlEmpty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_logs;
      RecyclerView rvLogs = rootView.findViewById(id);
      if (rvLogs == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of another type throws
      // ClassCastException at this cast.
      return new LayoutApplicationlogsBinding((LinearLayout) rootView, etSearchBar, ivEmptyTip,
          logTrackingFilter, rlEmpty, rvLogs, tvEmptyTip);
    }
    // For example, if rv_logs is absent but the earlier four exist, id holds the rv_logs id and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
