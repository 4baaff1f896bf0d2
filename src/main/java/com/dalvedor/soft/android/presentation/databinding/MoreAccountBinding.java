/*
 * Wraps an account screen whose root is a ConstraintLayout, exposing a TitleBar, two LinearLayouts
 * and nine TextViews as final fields. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the twelve views in constructor order, stopping at the first id it cannot
 * find and throwing a NullPointerException that names it. A binding therefore exists only when
 * every view is present.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class MoreAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so callers get only TextView methods on it without a cast.
   */
  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llattachUs;

  /**
   * TitleBar is a custom widget from the ui sdk package; a view of another type under this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvContactsPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNouseAccount;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTel;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed.
   */
  private MoreAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonPay,
      @NonNull LinearLayout container, @NonNull LinearLayout llattachUs,
      @NonNull TitleBar titleBar, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvContactsPhone, @NonNull TextView tvEmail, @NonNull TextView tvEndTime,
      @NonNull TextView tvName, @NonNull TextView tvNouseAccount,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.container = container;
    this.llattachUs = llattachUs;
    this.titleBar = titleBar;
    this.tvAccountInfo = tvAccountInfo;
    this.tvContactsPhone = tvContactsPhone;
    this.tvEmail = tvEmail;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvNouseAccount = tvNouseAccount;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = R.id.button_pay;
      TextView buttonPay = rootView.findViewById(R.id.button_pay);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.llattach_us;
      LinearLayout llattachUs = rootView.findViewById(R.id.llattach_us);
      if (llattachUs == null) {
        break missingId;
      }

      // This id comes from a different R class than the imported one.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(com.dalvedor.optimize.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = rootView.findViewById(R.id.tv_account_info);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_contacts_phone;
      TextView tvContactsPhone = rootView.findViewById(R.id.tv_contacts_phone);
      if (tvContactsPhone == null) {
        break missingId;
      }

      // tvEmail and tvName also use ids from other R classes; the lookups behave the same.
      id = com.dalvedor.soft.android.Presentation.R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(R.id.tvEndTime);
      if (tvEndTime == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(com.dalvedor.dynamic.R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nouse_account;
      TextView tvNouseAccount = rootView.findViewById(R.id.tv_nouse_account);
      if (tvNouseAccount == null) {
        break missingId;
      }

      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = rootView.findViewById(R.id.tvRegisterTime);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(R.id.tvTel);
      if (tvTel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MoreAccountBinding((ConstraintLayout) rootView, buttonPay, container, llattachUs,
          titleBar, tvAccountInfo, tvContactsPhone, tvEmail, tvEndTime, tvName, tvNouseAccount,
          tvRegisterTime, tvTel);
    }
    // Example: if every view up to tvRegisterTime is found but tvTel is missing, id holds the
    // tvTel id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
