/*
 * Wraps the item_customer_add layout in an object with one typed field for each child view it
 * needs. The inflate overloads build the tree from R.layout.item_customer_add and pass its root to
 * bind. bind finds six views by id and throws if any of them is absent, so every field of a
 * returned binding is non-null.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;

public final class ItemCustomerAddBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout so that getRoot can return that type; bind casts the view it is
   * given to this type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDelete;

  private ItemCustomerAddBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etDescription, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivDefault, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDefault = ivDefault;
    this.llDefault = llDefault;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so parent only supplies layout parameters during
   * inflation. Attaching is done afterwards by addView, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and search rootView and its descendants. The first id that comes
   * back null ends the labelled block, so only that one view is reported even when later ones are
   * absent too.
   */
  @NonNull
  public static ItemCustomerAddBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.ivDefault;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.llDefault;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ShapeLinearLayout throws
      // ClassCastException here.
      return new ItemCustomerAddBinding((ShapeLinearLayout) rootView, etDescription, etName,
          etPhone, ivDefault, llDefault, llDelete);
    }
    // getResourceName returns the name in package:type/entry form, so an absent etPhone gives a
    // message ending in id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
