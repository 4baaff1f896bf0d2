/*
 * Binds the phone check and send screen, with fourteen typed references to its views: a phone
 * entry field, a get-code button, an agree checkbox, agreement and policy links, and several
 * labels. Through inflate or bind, the root view is searched for each required id in a fixed
 * order, and the object is built only if every lookup succeeds. Unlike the other views, baseLayout
 * is not searched for: it is the root itself, so baseLayout and getRoot() return the same
 * LinearLayout. A missing view ends in a NullPointerException that names its id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.ClearEdit;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityValidateSendBinding implements ViewBinding {
  /**
   * Private and also passed in as baseLayout, so the two fields always point to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actDescription;

  /**
   * Same object as the root, set by a cast in bind rather than by an id lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final Button btnGetVerifycode;

  @NonNull
  public final CheckedTextView ctvAgree;

  /**
   * Typed as ClearEdit, so the view under etValidateTelephone must be that class; another class
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final ClearEdit etValidateTelephone;

  @NonNull
  public final LinearLayout dalvedorProtocol;

  @NonNull
  public final LinearLayout llFindPassword;

  @NonNull
  public final TitleBar sendTitleBar;

  @NonNull
  public final TextView tvBindCellphone;

  @NonNull
  public final TextView tvCerifyPhone;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegisterUser;

  @NonNull
  public final TextView tvServiceContract;

  /**
   * Takes the root twice, as rootView and as baseLayout; bind passes one view for both.
   */
  private ActivityValidateSendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actDescription, @NonNull LinearLayout baseLayout,
      @NonNull Button btnGetVerifycode, @NonNull CheckedTextView ctvAgree,
      @NonNull ClearEdit etValidateTelephone, @NonNull LinearLayout dalvedorProtocol,
      @NonNull LinearLayout llFindPassword, @NonNull TitleBar sendTitleBar,
      @NonNull TextView tvBindCellphone, @NonNull TextView tvCerifyPhone,
      @NonNull TextView tvFindPassword, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRegisterUser, @NonNull TextView tvServiceContract) {
    this.rootView = rootView;
    this.actDescription = actDescription;
    this.baseLayout = baseLayout;
    this.btnGetVerifycode = btnGetVerifycode;
    this.ctvAgree = ctvAgree;
    this.etValidateTelephone = etValidateTelephone;
    this.dalvedorProtocol = dalvedorProtocol;
    this.llFindPassword = llFindPassword;
    this.sendTitleBar = sendTitleBar;
    this.tvBindCellphone = tvBindCellphone;
    this.tvCerifyPhone = tvCerifyPhone;
    this.tvFindPassword = tvFindPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterUser = tvRegisterUser;
    this.tvServiceContract = tvServiceContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller owns placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_validate_send, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateSendBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // If any lookup before the final return fails, the break leaves id set to that view's id for
    // the message after the block.
    missingId: {
      id = R.id.act_description;
      AppCompatTextView actDescription = rootView.findViewById(id);
      if (actDescription == null) {
        break missingId;
      }

      // Casts the root before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even if later views are missing. id still holds
      // R.id.act_description but is not used for this step.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.btn_get_verifycode;
      // From here lookups resume; a break now reports btn_get_verifycode, not act_description,
      // because id was reassigned just above.
      Button btnGetVerifycode = rootView.findViewById(id);
      if (btnGetVerifycode == null) {
        break missingId;
      }

      id = R.id.ctvAgree;
      CheckedTextView ctvAgree = rootView.findViewById(id);
      if (ctvAgree == null) {
        break missingId;
      }

      id = R.id.etValidateTelephone;
      ClearEdit etValidateTelephone = rootView.findViewById(id);
      if (etValidateTelephone == null) {
        break missingId;
      }

      id = R.id.dalvedor_protocol;
      LinearLayout dalvedorProtocol = rootView.findViewById(id);
      if (dalvedorProtocol == null) {
        break missingId;
      }

      id = R.id.llFindPassword;
      LinearLayout llFindPassword = rootView.findViewById(id);
      if (llFindPassword == null) {
        break missingId;
      }

      id = R.id.send_title_bar;
      TitleBar sendTitleBar = rootView.findViewById(id);
      if (sendTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_cellphone;
      TextView tvBindCellphone = rootView.findViewById(id);
      if (tvBindCellphone == null) {
        break missingId;
      }

      id = R.id.tv_cerify_phone;
      TextView tvCerifyPhone = rootView.findViewById(id);
      if (tvCerifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = rootView.findViewById(id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_user;
      TextView tvRegisterUser = rootView.findViewById(id);
      if (tvRegisterUser == null) {
        break missingId;
      }

      id = R.id.tvServiceContract;
      TextView tvServiceContract = rootView.findViewById(id);
      if (tvServiceContract == null) {
        break missingId;
      }

      // Passes rootView cast again for the root and baseLayout for the same view; both casts
      // succeed or fail together.
      return new ActivityValidateSendBinding((LinearLayout) rootView, actDescription, baseLayout,
          btnGetVerifycode, ctvAgree, etValidateTelephone, dalvedorProtocol, llFindPassword,
          sendTitleBar, tvBindCellphone, tvCerifyPhone, tvFindPassword, tvPrivacyPolicy,
          tvRegisterUser, tvServiceContract);
    }
    // Example: with dalvedor_protocol absent, the first four searched views are found, the fifth
    // breaks, and the message ends in ":id/dalvedor_protocol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
