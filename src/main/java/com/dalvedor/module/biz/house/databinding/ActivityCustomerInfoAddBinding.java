/*
 * Binds the activity_customer_info_add layout to typed references for eight child views: a
 * checkbox, four text inputs, a container, a title bar and a save button. inflate builds the tree
 * and hands its root to bind. bind looks the views up in field order and stores them with the
 * LinearLayout root in final fields. A missing view makes bind throw a NullPointerException naming
 * the first absent ID, so a binding either holds every view or is never created.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityCustomerInfoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, so its checked state comes from the view itself; bind reads no state from it.
   */
  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * etReason and llReason are separate lookups: each needs its own ID in the layout, and bind
   * checks them independently.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Stores the nine views bind found; the parameter order must match the argument order in bind.
   */
  private ActivityCustomerInfoAddBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDefault, @NonNull EditText etDescription, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etReason, @NonNull LinearLayout llReason,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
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
  public static ActivityCustomerInfoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is
    // attached by the explicit addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.activity_customer_info_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoAddBinding bind(@NonNull View rootView) {
    // Look up every required view; on the first miss, report its resource name.
    int id;
    // Setting id before each lookup makes the break leave it on the failing view. If cbDefault,
    // etDescription and etName are found but etPhone is not, the message names etPhone and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.cbDefault;
      // findViewById searches the whole subtree. A view with this ID but of another class causes
      // ClassCastException, not a null result.
      CheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityCustomerInfoAddBinding((LinearLayout) rootView, cbDefault, etDescription,
          etName, etPhone, etReason, llReason, titleBar, tvSave);
    }
    // getResourceName yields the package:type/entry form of the recorded ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
