/*
 * Binds the dialog_text_setting layout: a ConstraintLayout root with fourteen required children.
 * These are a nested ConstraintLayout, a ShapeEditText, two image views, a RecyclerView, a
 * SeekBar, five text views and three plain views. inflate builds the tree and passes it to bind,
 * which looks up every child by id in a fixed order and stops at the first one absent. On success,
 * the binding stores direct references in public final fields, so callers reach these views
 * without searching the tree again. On failure, no binding is created and a NullPointerException
 * names the missing id.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;

public final class DialogTextSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvRateBig;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeSmall;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewColor;

  @NonNull
  public final View viewSize;

  @NonNull
  public final View viewText;

  /**
   * The constructor is private, so instances come only from bind, and every argument has already
   * been checked as non-null when it runs.
   */
  private DialogTextSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSize, @NonNull ShapeEditText editText,
      @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm, @NonNull RecyclerView rvColor,
      @NonNull SeekBar seekBarSize, @NonNull TextView tvColor, @NonNull TextView tvRateBig,
      @NonNull TextView tvSize, @NonNull TextView tvSizeSmall, @NonNull TextView tvText,
      @NonNull View viewColor, @NonNull View viewSize, @NonNull View viewText) {
    this.rootView = rootView;
    this.clSize = clSize;
    this.editText = editText;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.rvColor = rvColor;
    this.seekBarSize = seekBarSize;
    this.tvColor = tvColor;
    this.tvRateBig = tvRateBig;
    this.tvSize = tvSize;
    this.tvSizeSmall = tvSizeSmall;
    this.tvText = tvText;
    this.viewColor = viewColor;
    this.viewSize = viewSize;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. Attachment happens
    // only through addView, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_text_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    int id;
      missingId: {
          // The fourteen lookups run alphabetically by id name, from clSize to viewText. That
          // order alone decides which id is reported when several are missing: with seekBarSize
          // and tvText both absent, only seekBarSize is named.
          id = R.id.clSize;
          ConstraintLayout clSize = rootView.findViewById(id);
          if (clSize == null) {
              break missingId;
          }

          id = R.id.editText;
          // The assignment casts the found view to ShapeEditText. A view with this id but a
          // different class would throw ClassCastException here instead of reaching the
          // missing-view branch.
          ShapeEditText editText = rootView.findViewById(id);
          if (editText == null) {
              break missingId;
          }

          id = R.id.ivCancel;
          ImageView ivCancel = rootView.findViewById(id);
          if (ivCancel == null) {
              break missingId;
          }

          id = R.id.ivConfirm;
          ImageView ivConfirm = rootView.findViewById(id);
          if (ivConfirm == null) {
              break missingId;
          }

          id = R.id.rvColor;
          RecyclerView rvColor = rootView.findViewById(id);
          if (rvColor == null) {
              break missingId;
          }

          id = R.id.seekBarSize;
          // Every child in this layout is required. Any single absent id aborts the whole binding,
          // and the views found so far are discarded.
          SeekBar seekBarSize = rootView.findViewById(id);
          if (seekBarSize == null) {
              break missingId;
          }

          id = R.id.tvColor;
          TextView tvColor = rootView.findViewById(id);
          if (tvColor == null) {
              break missingId;
          }

          id = R.id.tvRateBig;
          TextView tvRateBig = rootView.findViewById(id);
          if (tvRateBig == null) {
              break missingId;
          }

          id = R.id.tvSize;
          TextView tvSize = rootView.findViewById(id);
          if (tvSize == null) {
              break missingId;
          }

          id = R.id.tvSizeSmall;
          TextView tvSizeSmall = rootView.findViewById(id);
          if (tvSizeSmall == null) {
              break missingId;
          }

          id = R.id.tvText;
          TextView tvText = rootView.findViewById(id);
          if (tvText == null) {
              break missingId;
          }

          id = R.id.viewColor;
          View viewColor = rootView.findViewById(id);
          if (viewColor == null) {
              break missingId;
          }

          id = R.id.viewSize;
          View viewSize = rootView.findViewById(id);
          if (viewSize == null) {
              break missingId;
          }

          id = R.id.viewText;
          View viewText = rootView.findViewById(id);
          if (viewText == null) {
              break missingId;
          }

          // The fourteen references are passed in the order the fields are declared. The root cast
          // happens only after every lookup has succeeded.
          return new DialogTextSettingBinding((ConstraintLayout) rootView, clSize, editText, ivCancel,
                  ivConfirm, rvColor, seekBarSize, tvColor, tvRateBig, tvSize, tvSizeSmall, tvText, viewColor,
                  viewSize, viewText);
      }
    // getResourceName expands the id left by the failed step, so the message carries the full
    // resource name of that view. For example, it names viewText when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
