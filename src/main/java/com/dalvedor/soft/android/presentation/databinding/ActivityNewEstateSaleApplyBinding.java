/*
 * Binds the activity_new_estate_sale_apply layout, a LinearLayout root, to typed references for a
 * submit button, a plain EditText, two EditTextWithFrame fields and a title bar. inflate inflates
 * the layout and delegates to bind. bind finds the five views by id in order and throws
 * NullPointerException naming the first missing one. Otherwise it builds the binding through the
 * private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.EditTextWithFrame;

public final class ActivityNewEstateSaleApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting bind's argument to LinearLayout after all five
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaleApplySubmit;

  @NonNull
  public final EditText edtSaleApplyInformation;

  /**
   * Typed as the custom EditTextWithFrame, so the generic result of findViewById is cast to it. A
   * view with this id but another type fails with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final EditTextWithFrame edtSaleApplyName;

  @NonNull
  public final EditTextWithFrame edtSaleApplyPhoneNumber;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances exist only after bind has checked every reference for null.
   */
  private ActivityNewEstateSaleApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaleApplySubmit, @NonNull EditText edtSaleApplyInformation,
      @NonNull EditTextWithFrame edtSaleApplyName,
      @NonNull EditTextWithFrame edtSaleApplyPhoneNumber, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSaleApplySubmit = btnSaleApplySubmit;
    this.edtSaleApplyInformation = edtSaleApplyInformation;
    this.edtSaleApplyName = edtSaleApplyName;
    this.edtSaleApplyPhoneNumber = edtSaleApplyPhoneNumber;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and keeps no parent-generated layout
   * parameters.
   */
  @NonNull
  public static ActivityNewEstateSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root by hand, so bind receives the layout root. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityNewEstateSaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_estate_sale_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, searching its subtree by id in order until the
   * first missing view.
   */
  @NonNull
  public static ActivityNewEstateSaleApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sale_apply_submit;
      Button btnSaleApplySubmit = rootView.findViewById(id);
      if (btnSaleApplySubmit == null) {
        break missingId;
      }

      id = R.id.edt_sale_apply_information;
      EditText edtSaleApplyInformation = rootView.findViewById(id);
      if (edtSaleApplyInformation == null) {
        break missingId;
      }

      id = R.id.edt_sale_apply_name;
      EditTextWithFrame edtSaleApplyName = rootView.findViewById(id);
      if (edtSaleApplyName == null) {
        break missingId;
      }

      id = R.id.edt_sale_apply_phone_number;
      EditTextWithFrame edtSaleApplyPhoneNumber = rootView.findViewById(id);
      if (edtSaleApplyPhoneNumber == null) {
        break missingId;
      }

      // The title bar id comes from com.dalvedor.optimize.R, so the layout must use that exact id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityNewEstateSaleApplyBinding((LinearLayout) rootView, btnSaleApplySubmit,
          edtSaleApplyInformation, edtSaleApplyName, edtSaleApplyPhoneNumber, titleBar);
    }
    // Example: if edt_sale_apply_name is absent, id holds that id when the block breaks. The
    // message names it, and the phone field and title bar are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
