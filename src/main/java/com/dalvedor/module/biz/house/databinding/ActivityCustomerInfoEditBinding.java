/*
 * Binds the activity_customer_info_edit layout to typed fields. The inflate overloads build the
 * tree, and bind finds its seven required child views by ID in declaration order, casting each one
 * to its type. The root is the LinearLayout passed to the private constructor and returned by
 * getRoot. A missing view ends bind with a NullPointerException naming that view's resource, so a
 * returned binding has no null fields.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityCustomerInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, after checking every view, so none of the arguments is null.
   */
  private ActivityCustomerInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etReason, @NonNull LinearLayout llReason, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.llReason = llReason;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps the inflated root as the value
    // passed to bind, while still applying layout params derived from the parent.
    View root = inflater.inflate(R.layout.activity_customer_info_edit, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoEditBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only the earliest missing
    // view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = (EditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = (EditText) rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = (LinearLayout) rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = (ShapeTextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCustomerInfoEditBinding((LinearLayout) rootView, etDescription, etName,
          etPhone, etReason, llReason, titleBar, tvSave);
    }
    // id still holds the value that was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
