/*
 * Binds the fragment_submit_information layout, a LinearLayout root with ten EditText fields and a
 * title bar, all exposed as public final fields. inflate builds the tree, attaches it to a parent
 * only if asked, and then passes it to bind. bind resolves the eleven children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. A binding is returned only
 * when all eleven exist, so callers never see a null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentSubmitInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten EditText fields are declared in alphabetical order, and both the constructor
   * parameters and the bind lookups follow that same order.
   */
  @NonNull
  public final EditText etSubmitInfoAddedEmployee;

  @NonNull
  public final EditText etSubmitInfoAdminAccount;

  @NonNull
  public final EditText etSubmitInfoCellphone;

  @NonNull
  public final EditText etSubmitInfoCompany;

  @NonNull
  public final EditText etSubmitInfoContactCellphone;

  @NonNull
  public final EditText etSubmitInfoLastLoginTime;

  @NonNull
  public final EditText etSubmitInfoName;

  @NonNull
  public final EditText etSubmitInfoQq;

  @NonNull
  public final EditText etSubmitInfoRegistrationDate;

  @NonNull
  public final EditText etSubmitInfoRemark;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Ten parameters share the EditText type, so swapping two arguments would still compile; the
   * call in bind must list them in exactly this order, or fields would point at the wrong inputs.
   */
  private FragmentSubmitInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSubmitInfoAddedEmployee, @NonNull EditText etSubmitInfoAdminAccount,
      @NonNull EditText etSubmitInfoCellphone, @NonNull EditText etSubmitInfoCompany,
      @NonNull EditText etSubmitInfoContactCellphone, @NonNull EditText etSubmitInfoLastLoginTime,
      @NonNull EditText etSubmitInfoName, @NonNull EditText etSubmitInfoQq,
      @NonNull EditText etSubmitInfoRegistrationDate, @NonNull EditText etSubmitInfoRemark,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etSubmitInfoAddedEmployee = etSubmitInfoAddedEmployee;
    this.etSubmitInfoAdminAccount = etSubmitInfoAdminAccount;
    this.etSubmitInfoCellphone = etSubmitInfoCellphone;
    this.etSubmitInfoCompany = etSubmitInfoCompany;
    this.etSubmitInfoContactCellphone = etSubmitInfoContactCellphone;
    this.etSubmitInfoLastLoginTime = etSubmitInfoLastLoginTime;
    this.etSubmitInfoName = etSubmitInfoName;
    this.etSubmitInfoQq = etSubmitInfoQq;
    this.etSubmitInfoRegistrationDate = etSubmitInfoRegistrationDate;
    this.etSubmitInfoRemark = etSubmitInfoRemark;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does, and attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_submit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block while id holds that lookup's
    // id, so only the first missing view is reported. For example, if both et_submit_info_qq and
    // et_submit_info_remark were absent, the exception would name et_submit_info_qq, since it is
    // checked earlier.
    missingId: {
      id = R.id.et_submit_info_added_employee;
      EditText etSubmitInfoAddedEmployee = rootView.findViewById(id);
      if (etSubmitInfoAddedEmployee == null) {
        break missingId;
      }

      id = R.id.et_submit_info_admin_account;
      EditText etSubmitInfoAdminAccount = rootView.findViewById(id);
      if (etSubmitInfoAdminAccount == null) {
        break missingId;
      }

      id = R.id.et_submit_info_cellphone;
      EditText etSubmitInfoCellphone = rootView.findViewById(id);
      if (etSubmitInfoCellphone == null) {
        break missingId;
      }

      id = R.id.et_submit_info_company;
      EditText etSubmitInfoCompany = rootView.findViewById(id);
      if (etSubmitInfoCompany == null) {
        break missingId;
      }

      id = R.id.et_submit_info_contact_cellphone;
      EditText etSubmitInfoContactCellphone = rootView.findViewById(id);
      if (etSubmitInfoContactCellphone == null) {
        break missingId;
      }

      id = R.id.et_submit_info_last_login_time;
      EditText etSubmitInfoLastLoginTime = rootView.findViewById(id);
      if (etSubmitInfoLastLoginTime == null) {
        break missingId;
      }

      id = R.id.et_submit_info_name;
      EditText etSubmitInfoName = rootView.findViewById(id);
      if (etSubmitInfoName == null) {
        break missingId;
      }

      // The qq lookup comes after name and before registration_date, keeping the alphabetical
      // order the constructor expects.
      id = R.id.et_submit_info_qq;
      EditText etSubmitInfoQq = rootView.findViewById(id);
      if (etSubmitInfoQq == null) {
        break missingId;
      }

      id = R.id.et_submit_info_registration_date;
      EditText etSubmitInfoRegistrationDate = rootView.findViewById(id);
      if (etSubmitInfoRegistrationDate == null) {
        break missingId;
      }

      id = R.id.et_submit_info_remark;
      EditText etSubmitInfoRemark = rootView.findViewById(id);
      if (etSubmitInfoRemark == null) {
        break missingId;
      }

      // Unlike the EditText ids, title_bar comes from com.dalvedor.optimize.R, so the layout has to
      // use that resource id for this lookup to succeed.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the arguments
      // match the constructor's field order.
      return new FragmentSubmitInformationBinding((LinearLayout) rootView, etSubmitInfoAddedEmployee,
          etSubmitInfoAdminAccount, etSubmitInfoCellphone, etSubmitInfoCompany,
          etSubmitInfoContactCellphone, etSubmitInfoLastLoginTime, etSubmitInfoName,
          etSubmitInfoQq, etSubmitInfoRegistrationDate, etSubmitInfoRemark, titleBar);
    }
    // getResourceName turns the failing int id into its package:type/entry name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
