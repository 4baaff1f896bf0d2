/*
 * Binds the activity_validate_phone layout to seven typed fields: the title bar, the TextViews
 * tvBack, tvCanNotReceiveCode, tvPhone and tvTime, the ShapeTextView tvNext and the
 * VerificationView verificationViewCode. inflate builds the tree and hands its root to bind, which
 * checks titleBar first and verificationViewCode last. That order decides which id an error
 * reports when several are absent. A returned binding always holds all seven.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.VerificationView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityValidatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCanNotReceiveCode;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * bind only tests this id for absence. If the layout declares a different class under it, the
   * assignment from findViewById throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final VerificationView verificationViewCode;

  /**
   * Private; bind calls it only after every lookup succeeded, so each field is non-null.
   */
  private ActivityValidatePhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvBack, @NonNull TextView tvCanNotReceiveCode,
      @NonNull ShapeTextView tvNext, @NonNull TextView tvPhone, @NonNull TextView tvTime,
      @NonNull VerificationView verificationViewCode) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvCanNotReceiveCode = tvCanNotReceiveCode;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.verificationViewCode = verificationViewCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind needs. parent,
    // if given, only shapes the layout params until the explicit addView.
    View root = inflater.inflate(R.layout.activity_validate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidatePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCanNotReceiveCode;
      TextView tvCanNotReceiveCode = rootView.findViewById(id);
      if (tvCanNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.verificationViewCode;
      VerificationView verificationViewCode = rootView.findViewById(id);
      if (verificationViewCode == null) {
        break missingId;
      }

      // The cast requires the bound view to be the LinearLayout root of this layout; otherwise
      // ClassCastException.
      return new ActivityValidatePhoneBinding((LinearLayout) rootView, titleBar, tvBack,
          tvCanNotReceiveCode, tvNext, tvPhone, tvTime, verificationViewCode);
    }
    // Example: with tvPhone missing, titleBar through tvNext resolve, then id is R.id.tvPhone and
    // the message names it. tvTime and verificationViewCode are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
