/*
 * Binds the fragment_submit_id layout, a LinearLayout root with a title bar and three sets of
 * views named for back view, business license and front view, each set holding an ImageView, a
 * LinearLayout and a reminder TextView. inflate creates the tree, attaches it to a parent only
 * when asked, then calls bind. bind checks ten child views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding exists only when all ten were
 * found. Most ids come from this package's R, while the title bar id comes from another R class.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentSubmitIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three iv, three ll and three tv fields follow the same naming pattern, so a new set added
   * to the layout would need a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final ImageView ivSubmitIdBackView;

  @NonNull
  public final ImageView ivSubmitIdBusinessLicense;

  @NonNull
  public final ImageView ivSubmitIdFrontView;

  @NonNull
  public final LinearLayout llSubmitIdBackView;

  @NonNull
  public final LinearLayout llSubmitIdBusinessLicense;

  @NonNull
  public final LinearLayout llSubmitIdFrontView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmitIdBackViewReminder;

  @NonNull
  public final TextView tvSubmitIdBusinessLicenseReminder;

  @NonNull
  public final TextView tvSubmitIdFrontViewReminder;

  /**
   * Parameters follow the field order, which is alphabetical by name; bind passes them
   * positionally, so the order here and in the call must stay in step.
   */
  private FragmentSubmitIdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubmitIdBackView, @NonNull ImageView ivSubmitIdBusinessLicense,
      @NonNull ImageView ivSubmitIdFrontView, @NonNull LinearLayout llSubmitIdBackView,
      @NonNull LinearLayout llSubmitIdBusinessLicense, @NonNull LinearLayout llSubmitIdFrontView,
      @NonNull TitleBar titleBar, @NonNull TextView tvSubmitIdBackViewReminder,
      @NonNull TextView tvSubmitIdBusinessLicenseReminder,
      @NonNull TextView tvSubmitIdFrontViewReminder) {
    this.rootView = rootView;
    this.ivSubmitIdBackView = ivSubmitIdBackView;
    this.ivSubmitIdBusinessLicense = ivSubmitIdBusinessLicense;
    this.ivSubmitIdFrontView = ivSubmitIdFrontView;
    this.llSubmitIdBackView = llSubmitIdBackView;
    this.llSubmitIdBusinessLicense = llSubmitIdBusinessLicense;
    this.llSubmitIdFrontView = llSubmitIdFrontView;
    this.titleBar = titleBar;
    this.tvSubmitIdBackViewReminder = tvSubmitIdBackViewReminder;
    this.tvSubmitIdBusinessLicenseReminder = tvSubmitIdBusinessLicenseReminder;
    this.tvSubmitIdFrontViewReminder = tvSubmitIdFrontViewReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitIdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order: the three images, then the three containers, then
    // the title bar, then the three reminders. If both ll_submit_id_front_view and
    // tv_submit_id_back_view_reminder were missing, the message would name
    // ll_submit_id_front_view, because it comes first in that order.
    missingId: {
      id = R.id.iv_submit_id_back_view;
      ImageView ivSubmitIdBackView = rootView.findViewById(id);
      if (ivSubmitIdBackView == null) {
        break missingId;
      }

      id = R.id.iv_submit_id_business_license;
      ImageView ivSubmitIdBusinessLicense = rootView.findViewById(id);
      if (ivSubmitIdBusinessLicense == null) {
        break missingId;
      }

      id = R.id.iv_submit_id_front_view;
      ImageView ivSubmitIdFrontView = rootView.findViewById(id);
      if (ivSubmitIdFrontView == null) {
        break missingId;
      }

      id = R.id.ll_submit_id_back_view;
      LinearLayout llSubmitIdBackView = rootView.findViewById(id);
      if (llSubmitIdBackView == null) {
        break missingId;
      }

      id = R.id.ll_submit_id_business_license;
      LinearLayout llSubmitIdBusinessLicense = rootView.findViewById(id);
      if (llSubmitIdBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ll_submit_id_front_view;
      LinearLayout llSubmitIdFrontView = rootView.findViewById(id);
      if (llSubmitIdFrontView == null) {
        break missingId;
      }

      // title_bar is resolved through com.dalvedor.optimize.R, while every other id here comes from
      // this package's R, so the layout must use that same id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit_id_back_view_reminder;
      TextView tvSubmitIdBackViewReminder = rootView.findViewById(id);
      if (tvSubmitIdBackViewReminder == null) {
        break missingId;
      }

      id = R.id.tv_submit_id_business_license_reminder;
      TextView tvSubmitIdBusinessLicenseReminder = rootView.findViewById(id);
      if (tvSubmitIdBusinessLicenseReminder == null) {
        break missingId;
      }

      id = R.id.tv_submit_id_front_view_reminder;
      TextView tvSubmitIdFrontViewReminder = rootView.findViewById(id);
      if (tvSubmitIdFrontViewReminder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; the ten views are passed in
      // constructor order.
      return new FragmentSubmitIdBinding((LinearLayout) rootView, ivSubmitIdBackView,
          ivSubmitIdBusinessLicense, ivSubmitIdFrontView, llSubmitIdBackView,
          llSubmitIdBusinessLicense, llSubmitIdFrontView, titleBar, tvSubmitIdBackViewReminder,
          tvSubmitIdBusinessLicenseReminder, tvSubmitIdFrontViewReminder);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
