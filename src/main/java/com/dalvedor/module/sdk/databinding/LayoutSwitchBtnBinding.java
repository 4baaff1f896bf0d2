/*
 * Binds a three-part switch layout: a LinearLayout root with center, left and right TextViews.
 * inflate builds the views from the layout resource and passes the root to bind. bind resolves the
 * three TextViews in center, left, right order and returns a binding only when all three exist.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class LayoutSwitchBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSwitchCenter;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchRight;

  private LayoutSwitchBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSwitchCenter,
      @NonNull TextView tvSwitchLeft, @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.tvSwitchCenter = tvSwitchCenter;
    this.tvSwitchLeft = tvSwitchLeft;
    this.tvSwitchRight = tvSwitchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_switch_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a miss, it names the view that failed. With
    // only tv_switch_right absent, the message names tv_switch_right.
    missingId: {
      id = R.id.tv_switch_center;
      TextView tvSwitchCenter = rootView.findViewById(id);
      if (tvSwitchCenter == null) {
        break missingId;
      }

      id = R.id.tv_switch_left;
      TextView tvSwitchLeft = rootView.findViewById(id);
      if (tvSwitchLeft == null) {
        break missingId;
      }

      id = R.id.tv_switch_right;
      TextView tvSwitchRight = rootView.findViewById(id);
      if (tvSwitchRight == null) {
        break missingId;
      }

      return new LayoutSwitchBtnBinding((LinearLayout) rootView, tvSwitchCenter, tvSwitchLeft,
          tvSwitchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
