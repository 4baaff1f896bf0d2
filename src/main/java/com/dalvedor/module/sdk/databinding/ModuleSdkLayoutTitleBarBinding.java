/*
 * Binds a title-bar layout: a ConstraintLayout root plus an ImageView, two TextViews and a plain
 * View found by id. The root is also exposed a second time as the header field. inflate builds the
 * tree and calls bind, which either returns a complete binding or throws a NullPointerException
 * naming the first absent child.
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

public final class ModuleSdkLayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, so changes through header and through getRoot()
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final TextView tvTitleBarForward;

  @NonNull
  public final TextView tvTitleBarTitle;

  @NonNull
  public final View viewDivider;

  private ModuleSdkLayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivTitleBarBack,
      @NonNull TextView tvTitleBarForward, @NonNull TextView tvTitleBarTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.header = header;
    this.ivTitleBarBack = ivTitleBarBack;
    this.tvTitleBarForward = tvTitleBarForward;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutTitleBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the header.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.iv_title_bar_back;
      ImageView ivTitleBarBack = rootView.findViewById(id);
      if (ivTitleBarBack == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_forward;
      TextView tvTitleBarForward = rootView.findViewById(id);
      if (tvTitleBarForward == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = rootView.findViewById(id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as plain View, so any kind of view carrying this id satisfies the lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast repeats the earlier one, so it cannot fail here, and the header argument is
      // the same instance as the root argument.
      return new ModuleSdkLayoutTitleBarBinding((ConstraintLayout) rootView, header, ivTitleBarBack,
          tvTitleBarForward, tvTitleBarTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
