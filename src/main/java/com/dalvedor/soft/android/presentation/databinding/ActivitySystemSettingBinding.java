/*
 * Binds the system-setting layout to fifteen typed fields: a ConstraintLayout, a TitleBar, a
 * ShapeTextView and twelve TextViews. The two inflate methods inflate the layout and pass the root
 * to bind, and bind can also take a root a caller already has. bind looks every id up before
 * calling the private constructor, so a returned holder has no null fields. A missing id aborts
 * with a NullPointerException carrying that id's resource name. getRoot gives back the
 * LinearLayout root unchanged.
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
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, so the layout must put clCertification on a ConstraintLayout or
   * a subclass.
   */
  @NonNull
  public final ConstraintLayout clCertification;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountSafe;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvCollectList;

  @NonNull
  public final TextView tvGeneral;

  /**
   * Typed as ShapeTextView rather than TextView. The view under tvLogOut must be that class, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvLogOut;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPlugin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicyDesc;

  @NonNull
  public final TextView tvSelfAccount;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances exist only through bind after all fifteen lookups have returned non-null
   * views.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCertification, @NonNull TitleBar titleBar,
      @NonNull TextView tvAbout, @NonNull TextView tvAccountSafe, @NonNull TextView tvCertification,
      @NonNull TextView tvCollectList, @NonNull TextView tvGeneral, @NonNull ShapeTextView tvLogOut,
      @NonNull TextView tvMessage, @NonNull TextView tvPlugin, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvPrivacyPolicyDesc, @NonNull TextView tvSelfAccount,
      @NonNull TextView tvService, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clCertification = clCertification;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvAccountSafe = tvAccountSafe;
    this.tvCertification = tvCertification;
    this.tvCollectList = tvCollectList;
    this.tvGeneral = tvGeneral;
    this.tvLogOut = tvLogOut;
    this.tvMessage = tvMessage;
    this.tvPlugin = tvPlugin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyDesc = tvPrivacyPolicyDesc;
    this.tvSelfAccount = tvSelfAccount;
    this.tvService = tvService;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because with true LayoutInflater returns the parent and bind would
    // then search the wrong view. When a parent is given, it only shapes the layout params here.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById searches the root and then its descendants depth-first. If two views share an
      // id, the first one reached is the one bound.
      id = R.id.clCertification;
      ConstraintLayout clCertification = rootView.findViewById(id);
      if (clCertification == null) {
        break missingId;
      }

      // This id is snake case, while the rest of this layout's ids are camel case. Each string
      // must match the layout exactly.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccountSafe;
      TextView tvAccountSafe = rootView.findViewById(id);
      if (tvAccountSafe == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      TextView tvCertification = rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvCollectList;
      TextView tvCollectList = rootView.findViewById(id);
      if (tvCollectList == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = rootView.findViewById(id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      ShapeTextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPlugin;
      TextView tvPlugin = rootView.findViewById(id);
      if (tvPlugin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyDesc;
      TextView tvPrivacyPolicyDesc = rootView.findViewById(id);
      if (tvPrivacyPolicyDesc == null) {
        break missingId;
      }

      id = R.id.tvSelfAccount;
      TextView tvSelfAccount = rootView.findViewById(id);
      if (tvSelfAccount == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups pass. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, clCertification, titleBar,
          tvAbout, tvAccountSafe, tvCertification, tvCollectList, tvGeneral, tvLogOut, tvMessage,
          tvPlugin, tvPrivacyPolicy, tvPrivacyPolicyDesc, tvSelfAccount, tvService, tvShare);
    }
    // id still holds the id that just failed. Missing only tvShare gives a message ending in
    // package:id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
