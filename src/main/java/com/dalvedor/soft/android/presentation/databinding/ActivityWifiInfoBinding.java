/*
 * Wraps the view tree of layout activity_wifi_info in final, typed references so callers reach its
 * seven child views without looking them up again. Both inflate overloads build the tree and pass
 * its root to bind. bind resolves every child by ID in a fixed order and either returns a fully
 * populated instance or throws, naming the first ID it could not find. Nothing changes after
 * construction, and because the constructor is private, bind is the only place an instance is
 * created.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityWifiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWifiContainer;

  @NonNull
  public final RelativeLayout rlWifiEmpty;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so each instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private ActivityWifiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWifiContainer, @NonNull RelativeLayout rlWifiEmpty,
      @NonNull TextView tvAddress, @NonNull TextView tvCopy, @NonNull TextView tvName,
      @NonNull TextView tvRetry, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llWifiContainer = llWifiContainer;
    this.rlWifiEmpty = rlWifiEmpty;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvRetry = tvRetry;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and its layout_ attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind expects, while
    // parent still supplies LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the missing one. For
    // example, if tvCopy is absent, three lookups succeed, the fourth breaks, and the message
    // names tvCopy's resource.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.llWifiContainer;
      LinearLayout llWifiContainer = rootView.findViewById(id);
      if (llWifiContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlWifiEmpty;
      RelativeLayout rlWifiEmpty = rootView.findViewById(id);
      if (rlWifiEmpty == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityWifiInfoBinding((LinearLayout) rootView, llWifiContainer, rlWifiEmpty,
          tvAddress, tvCopy, tvName, tvRetry, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
