/*
 * Binds the activity_house_approval_customer layout to typed fields covering two edit fields, two
 * LinearLayout rows, the title bar, two text views and the save button. Callers either inflate
 * through an overload or hand an existing root to bind. bind resolves the eight children one by
 * one, in declaration order, and constructs the binding only when every lookup succeeds. The first
 * child it cannot find aborts the whole bind with a NullPointerException carrying that view's
 * resource name, so a partly filled binding never exists.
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

public final class ActivityHouseApprovalCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llChangePerson;

  @NonNull
  public final LinearLayout llOriginPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangePerson;

  @NonNull
  public final TextView tvOriginPhone;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private; bind is the only caller, so none of these arguments can be null when stored.
   */
  private ActivityHouseApprovalCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etReason, @NonNull LinearLayout llChangePerson,
      @NonNull LinearLayout llOriginPhone, @NonNull TitleBar titleBar,
      @NonNull TextView tvChangePerson, @NonNull TextView tvOriginPhone,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.llChangePerson = llChangePerson;
    this.llOriginPhone = llOriginPhone;
    this.titleBar = titleBar;
    this.tvChangePerson = tvChangePerson;
    this.tvOriginPhone = tvOriginPhone;
    this.tvSave = tvSave;
  }

  /**
   * Returns the view passed to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to the
   * view tree itself.
   */
  @NonNull
  public static ActivityHouseApprovalCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseApprovalCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that LayoutInflater returns this layout's root instead of the
    // parent, while a given parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_house_approval_customer, parent, false);
    // addView is called directly on parent, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseApprovalCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so on a break id holds exactly the view that was
    // not found; if etReason and tvSave are both absent, etReason is reported.
    missingId: {
      id = R.id.etPhone;
      // The generic findViewById casts to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException rather than reaching the null
      // check.
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llChangePerson;
      LinearLayout llChangePerson = rootView.findViewById(id);
      if (llChangePerson == null) {
        break missingId;
      }

      id = R.id.llOriginPhone;
      LinearLayout llOriginPhone = rootView.findViewById(id);
      if (llOriginPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChangePerson;
      TextView tvChangePerson = rootView.findViewById(id);
      if (tvChangePerson == null) {
        break missingId;
      }

      id = R.id.tvOriginPhone;
      TextView tvOriginPhone = rootView.findViewById(id);
      if (tvOriginPhone == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting the root happens last; a root of any class other than LinearLayout throws
      // ClassCastException here.
      return new ActivityHouseApprovalCustomerBinding((LinearLayout) rootView, etPhone, etReason,
          llChangePerson, llOriginPhone, titleBar, tvChangePerson, tvOriginPhone, tvSave);
    }
    // Only reached through a break; getResourceName renders the failed id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
