/*
 * Binds alert_dialog into seventeen final typed fields: Buttons, an EditText, an ImageView,
 * LinearLayouts, a RelativeLayout, TextViews, a RadioGroup and two RadioButtons. inflate builds
 * the tree and hands its root to bind, which looks each child up once in alphabetical ID order and
 * throws on the first absence. Every one of the seventeen views is required, so a layout lacking
 * even one of them, such as the radio group, cannot be bound. Callers get a complete set or an
 * exception, never a partial binding.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class AlertDialogBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout and returned by getRoot; it is the same view that was passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertAnotherLl;

  @NonNull
  public final Button alertBtnMid;

  @NonNull
  public final Button alertBtnNegative;

  @NonNull
  public final Button alertBtnOk;

  @NonNull
  public final Button alertBtnPositive;

  @NonNull
  public final EditText alertEtInput;

  @NonNull
  public final ImageView alertIvDelete;

  @NonNull
  public final LinearLayout alertLlBottom;

  @NonNull
  public final LinearLayout alertLlInput;

  @NonNull
  public final LinearLayout alertMidLl;

  @NonNull
  public final RelativeLayout alertRlTitle;

  @NonNull
  public final TextView alertTvContent;

  @NonNull
  public final TextView alertTvTitle;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  /**
   * Takes all eighteen references in the same order bind finds them, with the root first. It is
   * private so bind's checks cannot be bypassed.
   */
  private AlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertAnotherLl, @NonNull Button alertBtnMid,
      @NonNull Button alertBtnNegative, @NonNull Button alertBtnOk, @NonNull Button alertBtnPositive,
      @NonNull EditText alertEtInput, @NonNull ImageView alertIvDelete,
      @NonNull LinearLayout alertLlBottom, @NonNull LinearLayout alertLlInput,
      @NonNull LinearLayout alertMidLl, @NonNull RelativeLayout alertRlTitle,
      @NonNull TextView alertTvContent, @NonNull TextView alertTvTitle,
      @NonNull LinearLayout llSelect, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLeft,
      @NonNull RadioButton rbRight) {
    this.rootView = rootView;
    this.alertAnotherLl = alertAnotherLl;
    this.alertBtnMid = alertBtnMid;
    this.alertBtnNegative = alertBtnNegative;
    this.alertBtnOk = alertBtnOk;
    this.alertBtnPositive = alertBtnPositive;
    this.alertEtInput = alertEtInput;
    this.alertIvDelete = alertIvDelete;
    this.alertLlBottom = alertLlBottom;
    this.alertLlInput = alertLlInput;
    this.alertMidLl = alertMidLl;
    this.alertRlTitle = alertRlTitle;
    this.alertTvContent = alertTvContent;
    this.alertTvTitle = alertTvTitle;
    this.llSelect = llSelect;
    this.radioGroup = radioGroup;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent. parent is only
    // used for LayoutParams, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so on a null result the break carries that ID out of the block
      // and later lookups are skipped entirely.
      id = R.id.alert_another_ll;
      LinearLayout alertAnotherLl = rootView.findViewById(id);
      if (alertAnotherLl == null) {
        break missingId;
      }

      id = R.id.alert_btn_mid;
      Button alertBtnMid = rootView.findViewById(id);
      if (alertBtnMid == null) {
        break missingId;
      }

      id = R.id.alert_btn_negative;
      Button alertBtnNegative = rootView.findViewById(id);
      if (alertBtnNegative == null) {
        break missingId;
      }

      id = R.id.alert_btn_ok;
      Button alertBtnOk = rootView.findViewById(id);
      if (alertBtnOk == null) {
        break missingId;
      }

      id = R.id.alert_btn_positive;
      Button alertBtnPositive = rootView.findViewById(id);
      if (alertBtnPositive == null) {
        break missingId;
      }

      // If a view with this ID is not an EditText, the generic cast from findViewById throws
      // ClassCastException instead of taking the missing-ID path.
      id = R.id.alert_et_input;
      EditText alertEtInput = rootView.findViewById(id);
      if (alertEtInput == null) {
        break missingId;
      }

      id = R.id.alert_iv_delete;
      ImageView alertIvDelete = rootView.findViewById(id);
      if (alertIvDelete == null) {
        break missingId;
      }

      id = R.id.alert_ll_bottom;
      LinearLayout alertLlBottom = rootView.findViewById(id);
      if (alertLlBottom == null) {
        break missingId;
      }

      id = R.id.alert_ll_input;
      LinearLayout alertLlInput = rootView.findViewById(id);
      if (alertLlInput == null) {
        break missingId;
      }

      id = R.id.alert_mid_ll;
      LinearLayout alertMidLl = rootView.findViewById(id);
      if (alertMidLl == null) {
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

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      // The radio group and both radio buttons are looked up separately from the root, so bind
      // does not check that rbLeft and rbRight sit inside radioGroup.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = rootView.findViewById(id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = rootView.findViewById(id);
      if (rbRight == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new AlertDialogBinding((LinearLayout) rootView, alertAnotherLl, alertBtnMid,
          alertBtnNegative, alertBtnOk, alertBtnPositive, alertEtInput, alertIvDelete, alertLlBottom,
          alertLlInput, alertMidLl, alertRlTitle, alertTvContent, alertTvTitle, llSelect, radioGroup,
          rbLeft, rbRight);
    }
    // For example, if the first five lookups succeed and alert_et_input is absent, id is
    // R.id.alert_et_input, the remaining eleven lookups never run, and the message names that ID's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
