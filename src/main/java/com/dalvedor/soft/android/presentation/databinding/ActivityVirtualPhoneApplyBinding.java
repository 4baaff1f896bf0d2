/*
 * Gives typed access to the views of the activity_virtual_phone_apply layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the eleven child views by id in declaration order and builds the binding only when all
 * are present; otherwise it throws a NullPointerException that names the first missing id.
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

public final class ActivityVirtualPhoneApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etPoint;

  @NonNull
  public final ShapeEditText etTryPhone;

  /**
   * Found under R.id.title_bar; the id and the field name differ.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final TextView tvTryName;

  @NonNull
  public final TextView tvTryPhone;

  @NonNull
  public final ShapeTextView tvVerify;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityVirtualPhoneApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etPoint, @NonNull ShapeEditText etTryPhone,
      @NonNull TitleBar titleBar, @NonNull TextView tvApply, @NonNull TextView tvApplyName,
      @NonNull TextView tvPoint, @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTry,
      @NonNull TextView tvTryName, @NonNull TextView tvTryPhone, @NonNull ShapeTextView tvVerify) {
    this.rootView = rootView;
    this.etPoint = etPoint;
    this.etTryPhone = etTryPhone;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
    this.tvApplyName = tvApplyName;
    this.tvPoint = tvPoint;
    this.tvSubmit = tvSubmit;
    this.tvTry = tvTry;
    this.tvTryName = tvTryName;
    this.tvTryPhone = tvTryPhone;
    this.tvVerify = tvVerify;
  }

  /**
   * Returns the ConstraintLayout given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout parameters here; attaching is done by the next
    // step so that inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_virtual_phone_apply, parent, false);
    // A true flag with a null parent fails at addView, so a container must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all eleven ids; the root itself is cast to
   * ConstraintLayout when the binding is built, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityVirtualPhoneApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup; for
    // example, a layout without etTryPhone stops at the second lookup and reports that id.
    missingId: {
      id = R.id.etPoint;
      ShapeEditText etPoint = rootView.findViewById(id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.etTryPhone;
      ShapeEditText etTryPhone = rootView.findViewById(id);
      if (etTryPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyName;
      TextView tvApplyName = rootView.findViewById(id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.tvTryName;
      TextView tvTryName = rootView.findViewById(id);
      if (tvTryName == null) {
        break missingId;
      }

      id = R.id.tvTryPhone;
      TextView tvTryPhone = rootView.findViewById(id);
      if (tvTryPhone == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      ShapeTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      return new ActivityVirtualPhoneApplyBinding((ConstraintLayout) rootView, etPoint, etTryPhone,
          titleBar, tvApply, tvApplyName, tvPoint, tvSubmit, tvTry, tvTryName, tvTryPhone,
          tvVerify);
    }
    // The resource name, of the form package:id/entry, makes the error name the layout id instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
