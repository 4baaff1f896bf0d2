/*
 * Binds the dialog_contract_create layout to a holder with one final field per child. Its
 * ConstraintLayout root holds an EditText, two ShapeLinearLayout rows, four text views and a plain
 * View. Both inflate overloads inflate the layout and call bind. bind looks up the eight children
 * in declaration order and throws a NullPointerException naming the first absent one. Only bind
 * reaches the private constructor, so every field is non-null on any instance.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;

public final class DialogContractCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContractName;

  /**
   * A ShapeLinearLayout from the module_common shapeview package; bind requires the view at
   * R.id.llContractName to be of that class.
   */
  @NonNull
  public final ShapeLinearLayout llContractName;

  @NonNull
  public final ShapeLinearLayout llContractTemplate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContractTemplate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so any view class under R.id.view passes the lookup.
   */
  @NonNull
  public final View view;

  private DialogContractCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContractName, @NonNull ShapeLinearLayout llContractName,
      @NonNull ShapeLinearLayout llContractTemplate, @NonNull TextView tvCancel,
      @NonNull TextView tvContractTemplate, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.etContractName = etContractName;
    this.llContractName = llContractName;
    this.llContractTemplate = llContractTemplate;
    this.tvCancel = tvCancel;
    this.tvContractTemplate = tvContractTemplate;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller must still add the returned root to a window or
   * container.
   */
  @NonNull
  public static DialogContractCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by inflate, and a null parent there
    // throws.
    View root = inflater.inflate(R.layout.dialog_contract_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // With both tvSure and view absent, the sixth lookup breaks first, so the message names tvSure
    // and view is never looked up.
    missingId: {
      id = R.id.etContractName;
      EditText etContractName = rootView.findViewById(id);
      if (etContractName == null) {
        break missingId;
      }

      id = R.id.llContractName;
      ShapeLinearLayout llContractName = rootView.findViewById(id);
      if (llContractName == null) {
        break missingId;
      }

      id = R.id.llContractTemplate;
      ShapeLinearLayout llContractTemplate = rootView.findViewById(id);
      if (llContractTemplate == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContractTemplate;
      TextView tvContractTemplate = rootView.findViewById(id);
      if (tvContractTemplate == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout after all eight lookups pass; another root class throws
      // ClassCastException.
      return new DialogContractCreateBinding((ConstraintLayout) rootView, etContractName,
          llContractName, llContractTemplate, tvCancel, tvContractTemplate, tvSure, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
