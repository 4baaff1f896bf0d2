/*
 * Gives typed access to the "my card" screen: a LinearLayout root with two ConstraintLayouts, two
 * ImageViews, two LinearLayouts, a TitleBar, eight TextViews and two ShapeTextViews. Callers use
 * either inflate overload or bind an existing root; both inflate paths inflate the layout
 * detached, attach it to parent only when asked, and then call bind. bind resolves the seventeen
 * children in declaration order and stops at the first absent one with a NullPointerException
 * carrying that ID's resource name. Because construction happens only at the end of bind, every
 * public field of a returned binding refers to a view that was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineActivityMyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivCardCode;

  @NonNull
  public final ImageView ivSelfSecondImages;

  @NonNull
  public final LinearLayout llMyMiniProgram;

  @NonNull
  public final LinearLayout llMyPoster;

  @NonNull
  public final TitleBar titlebarEdit;

  @NonNull
  public final TextView tvAccountNames;

  @NonNull
  public final TextView tvAccountPhones;

  @NonNull
  public final TextView tvAddNow;

  @NonNull
  public final TextView tvCompanyNames;

  @NonNull
  public final TextView tvDepartmentAddresses;

  @NonNull
  public final ShapeTextView tvEntrust;

  @NonNull
  public final TextView tvNoCardCode;

  @NonNull
  public final TextView tvOutNames;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * The constructor is private and called only from bind after all seventeen lookups have passed,
   * so no field is ever null.
   */
  private ModuleMineActivityMyCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView ivCardCode, @NonNull ImageView ivSelfSecondImages,
      @NonNull LinearLayout llMyMiniProgram, @NonNull LinearLayout llMyPoster,
      @NonNull TitleBar titlebarEdit, @NonNull TextView tvAccountNames,
      @NonNull TextView tvAccountPhones, @NonNull TextView tvAddNow,
      @NonNull TextView tvCompanyNames, @NonNull TextView tvDepartmentAddresses,
      @NonNull ShapeTextView tvEntrust, @NonNull TextView tvNoCardCode,
      @NonNull TextView tvOutNames, @NonNull TextView tvShareText,
      @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clInfo = clInfo;
    this.ivCardCode = ivCardCode;
    this.ivSelfSecondImages = ivSelfSecondImages;
    this.llMyMiniProgram = llMyMiniProgram;
    this.llMyPoster = llMyPoster;
    this.titlebarEdit = titlebarEdit;
    this.tvAccountNames = tvAccountNames;
    this.tvAccountPhones = tvAccountPhones;
    this.tvAddNow = tvAddNow;
    this.tvCompanyNames = tvCompanyNames;
    this.tvDepartmentAddresses = tvDepartmentAddresses;
    this.tvEntrust = tvEntrust;
    this.tvNoCardCode = tvNoCardCode;
    this.tvOutNames = tvOutNames;
    this.tvShareText = tvShareText;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root, not parent, so bind
    // searches the right hierarchy.
    View root = inflater.inflate(R.layout.module_mine_activity_my_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityMyCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The search order fixes which ID is reported. If tvAddNow and tvSubmit are both absent, the
    // tvAddNow check, tenth in the order, breaks first and the message names it.
    missingId: {
      id = com.dalvedor.dynamic.R.id.clContainer;
      // findViewById also checks rootView itself, so this succeeds if the root carries this ID,
      // provided the view with it is a ConstraintLayout.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clInfo;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivCardCode;
      ImageView ivCardCode = rootView.findViewById(id);
      if (ivCardCode == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_self_second_images;
      ImageView ivSelfSecondImages = rootView.findViewById(id);
      if (ivSelfSecondImages == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_my_mini_program;
      LinearLayout llMyMiniProgram = rootView.findViewById(id);
      if (llMyMiniProgram == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_my_poster;
      LinearLayout llMyPoster = rootView.findViewById(id);
      if (llMyPoster == null) {
        break missingId;
      }

      // The view must be a TitleBar or a subclass; a view of another class with this ID throws
      // ClassCastException at this assignment.
      id = com.dalvedor.soft.android.Presentation.R.id.titlebar_edit;
      TitleBar titlebarEdit = rootView.findViewById(id);
      if (titlebarEdit == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_account_names;
      TextView tvAccountNames = rootView.findViewById(id);
      if (tvAccountNames == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_account_phones;
      TextView tvAccountPhones = rootView.findViewById(id);
      if (tvAccountPhones == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvAddNow;
      TextView tvAddNow = rootView.findViewById(id);
      if (tvAddNow == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_company_names;
      TextView tvCompanyNames = rootView.findViewById(id);
      if (tvCompanyNames == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_department_addresses;
      TextView tvDepartmentAddresses = rootView.findViewById(id);
      if (tvDepartmentAddresses == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.tvEntrust;
      // The view must be a ShapeTextView; a plain TextView with this ID causes ClassCastException
      // here instead of the missing-view error.
      ShapeTextView tvEntrust = rootView.findViewById(id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_no_card_code;
      TextView tvNoCardCode = rootView.findViewById(id);
      if (tvNoCardCode == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_out_names;
      TextView tvOutNames = rootView.findViewById(id);
      if (tvOutNames == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvShareText;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSubmit;
      // This is the final lookup, so passing it means all seventeen children exist.
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup, so a root of the wrong type
      // fails here rather than earlier.
      return new ModuleMineActivityMyCardBinding((LinearLayout) rootView, clContainer, clInfo,
          ivCardCode, ivSelfSecondImages, llMyMiniProgram, llMyPoster, titlebarEdit, tvAccountNames,
          tvAccountPhones, tvAddNow, tvCompanyNames, tvDepartmentAddresses, tvEntrust,
          tvNoCardCode, tvOutNames, tvShareText, tvSubmit);
    }
    // id still holds the constant from the step that broke out, and getResourceName converts it
    // into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
