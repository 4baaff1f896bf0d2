/*
 * Binds the operator screen layout, a ConstraintLayout root, to eleven typed views. These are
 * three ShapeEditText inputs, five TextView labels, two ShapeTextView controls and a title bar.
 * inflate produces the tree and calls bind. bind looks up each view by id in a fixed order and
 * calls the private constructor only once all are found. Any missing view ends binding with a
 * NullPointerException that names it, so a returned instance never has an absent field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhoneOperatorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etBindPhone;

  @NonNull
  public final ShapeEditText etPoint;

  @NonNull
  public final ShapeEditText etStore;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final ShapeTextView tvVerify;

  /**
   * The TextView and ShapeTextView parameters come in groups of the same type, so argument order
   * in bind is not type-checked within a group and must follow this list.
   */
  private ActivityVirtualPhoneOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etBindPhone, @NonNull ShapeEditText etPoint,
      @NonNull ShapeEditText etStore, @NonNull TitleBar titleBar, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCode, @NonNull TextView tvCodeTitle, @NonNull TextView tvPoint,
      @NonNull TextView tvStore, @NonNull ShapeTextView tvSubmit, @NonNull ShapeTextView tvVerify) {
    this.rootView = rootView;
    this.etBindPhone = etBindPhone;
    this.etPoint = etPoint;
    this.etStore = etStore;
    this.titleBar = titleBar;
    this.tvBindPhone = tvBindPhone;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPoint = tvPoint;
    this.tvStore = tvStore;
    this.tvSubmit = tvSubmit;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any container, so the root is not attached and its layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added afterwards, which
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_virtual_phone_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualPhoneOperatorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that a break leaves the failing id. For example, if
    // etPoint is missing, id equals R.id.etPoint and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.etBindPhone;
      ShapeEditText etBindPhone = rootView.findViewById(id);
      if (etBindPhone == null) {
        break missingId;
      }

      id = R.id.etPoint;
      ShapeEditText etPoint = rootView.findViewById(id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.etStore;
      ShapeEditText etStore = rootView.findViewById(id);
      if (etStore == null) {
        break missingId;
      }

      // The resource id is title_bar, not titleBar; renaming the field does not change the id
      // looked up.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Last lookup; passing this check means all eleven views exist.
      id = R.id.tvVerify;
      ShapeTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here even when all views are present.
      return new ActivityVirtualPhoneOperatorBinding((ConstraintLayout) rootView, etBindPhone,
          etPoint, etStore, titleBar, tvBindPhone, tvCode, tvCodeTitle, tvPoint, tvStore, tvSubmit,
          tvVerify);
    }
    // Only reached through a break. The resource name of the recorded id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
