/*
 * Binds the popwindow_bottom_layout layout, a LinearLayout root holding four TextViews, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * tv_tclBeginTime, tv_tclCancel, tv_tclEndTime and tv_tclOk in that order and builds the binding
 * only if all four exist; otherwise it throws for the first one missing.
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

public final class PopwindowBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTclBeginTime;

  @NonNull
  public final TextView tvTclCancel;

  @NonNull
  public final TextView tvTclEndTime;

  @NonNull
  public final TextView tvTclOk;

  private PopwindowBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTclBeginTime, @NonNull TextView tvTclCancel,
      @NonNull TextView tvTclEndTime, @NonNull TextView tvTclOk) {
    this.rootView = rootView;
    this.tvTclBeginTime = tvTclBeginTime;
    this.tvTclCancel = tvTclCancel;
    this.tvTclEndTime = tvTclEndTime;
    this.tvTclOk = tvTclOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with false so it can supply layout params without adding the
    // view; addView below runs only for attachToParent true, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popwindow_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a null result breaks to the shared throw. For
    // example, a layout missing both tv_tclCancel and tv_tclOk reports tv_tclCancel, because the
    // check for tv_tclOk is never reached.
    missingId: {
      id = R.id.tv_tclBeginTime;
      TextView tvTclBeginTime = rootView.findViewById(id);
      if (tvTclBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_tclCancel;
      TextView tvTclCancel = rootView.findViewById(id);
      if (tvTclCancel == null) {
        break missingId;
      }

      id = R.id.tv_tclEndTime;
      TextView tvTclEndTime = rootView.findViewById(id);
      if (tvTclEndTime == null) {
        break missingId;
      }

      id = R.id.tv_tclOk;
      TextView tvTclOk = rootView.findViewById(id);
      if (tvTclOk == null) {
        break missingId;
      }

      return new PopwindowBottomLayoutBinding((LinearLayout) rootView, tvTclBeginTime, tvTclCancel,
          tvTclEndTime, tvTclOk);
    }
    // getResourceName gives the package:type/name form of the id, so the message shows a readable
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
