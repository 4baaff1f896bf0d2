/*
 * Binds the snatch-apply layout, whose LinearLayout root holds a title bar, a description EditText
 * and two text views. It either inflates R.layout.activity_snatch_apply or takes an existing root,
 * then resolves each child by id. The inflate-then-bind flow matches the short-video publish
 * binding, and a single missing id aborts with a NullPointerException naming it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivitySnatchApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvProposer;

  @NonNull
  public final TextView tvTime;

  private ActivitySnatchApplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull TitleBar titleBar, @NonNull TextView tvProposer,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.titleBar = titleBar;
    this.tvProposer = tvProposer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnatchApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnatchApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false still gives the root layout params from parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_snatch_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnatchApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order etDescription, titleBar, tvProposer, tvTime; if, say, titleBar and
    // tvTime are both absent, only titleBar is reported.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = (EditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvProposer;
      TextView tvProposer = (TextView) rootView.findViewById(id);
      if (tvProposer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new ActivitySnatchApplyBinding((LinearLayout) rootView, etDescription, titleBar,
          tvProposer, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
