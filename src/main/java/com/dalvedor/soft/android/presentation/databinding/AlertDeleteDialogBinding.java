/*
 * Binds alert_delete_dialog, a LinearLayout holding two Buttons, an ImageView, a RelativeLayout
 * and two TextViews, into final typed fields. inflate creates the tree and passes its root to
 * bind. bind finds the six children in alphabetical ID order and throws on the first one missing,
 * so a returned instance never holds a null view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class AlertDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertBtnNegative;

  @NonNull
  public final Button alertBtnPositive;

  @NonNull
  public final ImageView alertIvDelete;

  @NonNull
  public final RelativeLayout alertRlTitle;

  @NonNull
  public final TextView alertTvContent;

  @NonNull
  public final TextView alertTvTitle;

  /**
   * Stores references only; it neither inflates nor checks, relying on bind to pass non-null
   * views.
   */
  private AlertDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertBtnNegative, @NonNull Button alertBtnPositive,
      @NonNull ImageView alertIvDelete, @NonNull RelativeLayout alertRlTitle,
      @NonNull TextView alertTvContent, @NonNull TextView alertTvTitle) {
    this.rootView = rootView;
    this.alertBtnNegative = alertBtnNegative;
    this.alertBtnPositive = alertBtnPositive;
    this.alertIvDelete = alertIvDelete;
    this.alertRlTitle = alertRlTitle;
    this.alertTvContent = alertTvContent;
    this.alertTvTitle = alertTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the return value is its own root. addView then attaches
    // it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each findViewById so that a break leaves it pointing at the failed
      // lookup. findViewById searches the root and all its descendants.
      id = R.id.alert_btn_negative;
      Button alertBtnNegative = rootView.findViewById(id);
      if (alertBtnNegative == null) {
        break missingId;
      }

      id = R.id.alert_btn_positive;
      Button alertBtnPositive = rootView.findViewById(id);
      if (alertBtnPositive == null) {
        break missingId;
      }

      id = R.id.alert_iv_delete;
      ImageView alertIvDelete = rootView.findViewById(id);
      if (alertIvDelete == null) {
        break missingId;
      }

      id = R.id.alert_rl_title;
      RelativeLayout alertRlTitle = rootView.findViewById(id);
      if (alertRlTitle == null) {
        break missingId;
      }

      id = R.id.alert_tv_content;
      TextView alertTvContent = rootView.findViewById(id);
      if (alertTvContent == null) {
        break missingId;
      }

      id = R.id.alert_tv_title;
      TextView alertTvTitle = rootView.findViewById(id);
      if (alertTvTitle == null) {
        break missingId;
      }

      // All six children were found; the cast fails with ClassCastException if the layout's root
      // is not a LinearLayout.
      return new AlertDeleteDialogBinding((LinearLayout) rootView, alertBtnNegative,
          alertBtnPositive, alertIvDelete, alertRlTitle, alertTvContent, alertTvTitle);
    }
    // For example, with both buttons and alert_iv_delete present but alert_rl_title absent, id is
    // R.id.alert_rl_title and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
