/*
 * Holds typed references to the two views of the activity_house_duplicated layout, a FrameLayout
 * and a TitleBar, under a LinearLayout root. inflate builds the tree and forwards it to bind,
 * which looks up each id and either returns an instance with both fields set or throws, naming the
 * first id it did not find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityHouseDuplicatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDuplicated;

  @NonNull
  public final TitleBar titleBar;

  private ActivityHouseDuplicatedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDuplicated, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flDuplicated = flDuplicated;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDuplicatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDuplicatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_house_duplicated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDuplicatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flDuplicated is checked before titleBar, so if both are absent, the message names
      // flDuplicated.
      id = R.id.flDuplicated;
      FrameLayout flDuplicated = rootView.findViewById(id);
      if (flDuplicated == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type, after
      // both lookups have passed.
      return new ActivityHouseDuplicatedBinding((LinearLayout) rootView, flDuplicated, titleBar);
    }
    // id still holds the lookup that failed, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
