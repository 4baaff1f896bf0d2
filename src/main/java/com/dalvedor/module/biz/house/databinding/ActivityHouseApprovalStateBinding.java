/*
 * Exposes the root and the five required children of the activity_house_approval_state layout as
 * typed final fields. Inflation through either overload leads into bind, which searches the root
 * and its descendants for each id in turn. A binding is built only when all five lookups succeed;
 * otherwise bind throws a NullPointerException naming the first resource it could not find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseApprovalStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvOriginState;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Private so that only bind, after its checks, can supply these references.
   */
  private ActivityHouseApprovalStateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull TitleBar titleBar, @NonNull TextView tvChangeState,
      @NonNull TextView tvOriginState, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.titleBar = titleBar;
    this.tvChangeState = tvChangeState;
    this.tvOriginState = tvOriginState;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Hands back the view bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseApprovalStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseApprovalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root; attachment
    // happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_house_approval_state, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseApprovalStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The sequence fixes what is reported: with tvChangeState and tvSubmit both missing, the
    // message names tvChangeState. Each assignment also casts, so a wrong widget class under one
    // of these ids throws ClassCastException.
    missingId: {
      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChangeState;
      TextView tvChangeState = rootView.findViewById(id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tvOriginState;
      TextView tvOriginState = rootView.findViewById(id);
      if (tvOriginState == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException unless the root is a LinearLayout.
      return new ActivityHouseApprovalStateBinding((LinearLayout) rootView, etReason, titleBar,
          tvChangeState, tvOriginState, tvSubmit);
    }
    // id still holds the failed lookup, which getResourceName turns into package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
