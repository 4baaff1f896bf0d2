/*
 * Gives typed access to the five views of the layout module_find_shortvideo_publish_check: a
 * CheckBox, a RecyclerView and three TextViews under a ConstraintLayout root. inflate creates the
 * tree and hands it to bind. bind checks each child by ID and builds the binding only when none is
 * missing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleFindShortvideoPublishCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRemindGain;

  @NonNull
  public final RecyclerView rvCheckOptions;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ModuleFindShortvideoPublishCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRemindGain, @NonNull RecyclerView rvCheckOptions,
      @NonNull TextView tvCheckAll, @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbRemindGain = cbRemindGain;
    this.rvCheckOptions = rvCheckOptions;
    this.tvCheckAll = tvCheckAll;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindShortvideoPublishCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindShortvideoPublishCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when attachToParent is true,
    // and it throws if parent is null in that case.
    View root = inflater.inflate(R.layout.module_find_shortvideo_publish_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindShortvideoPublishCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view.
    missingId: {
      id = R.id.cb_remind_gain;
      CheckBox cbRemindGain = rootView.findViewById(id);
      if (cbRemindGain == null) {
        break missingId;
      }

      id = R.id.rv_check_options;
      RecyclerView rvCheckOptions = rootView.findViewById(id);
      if (rvCheckOptions == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups passed; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ModuleFindShortvideoPublishCheckBinding((ConstraintLayout) rootView, cbRemindGain,
          rvCheckOptions, tvCheckAll, tvPublish, tvTitle);
    }
    // For example, if tv_publish is absent, cb_remind_gain, rv_check_options and tv_check_all were
    // already found, the message names tv_publish, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
