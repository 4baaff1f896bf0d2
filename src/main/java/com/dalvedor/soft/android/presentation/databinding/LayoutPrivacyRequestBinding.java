/*
 * Binds the views of the layout_privacy_request layout: a ConstraintLayout root with title and
 * content text, a CheckBox inside a LinearLayout, two action text views, a LinearLayout button row
 * and a divider. inflate creates the tree, and bind resolves eight ids in a fixed order. Because
 * of this, the fields and the layout must change together. An id removed from the layout makes
 * bind throw NullPointerException naming it, and the root must stay a ConstraintLayout for the
 * final cast to succeed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutPrivacyRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btPositive;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CheckBox mCbAgree;

  @NonNull
  public final LinearLayout mLlAgree;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final View vDivider;

  /**
   * Private; instances come only from bind, after every argument has passed its null check.
   */
  private LayoutPrivacyRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btPositive, @NonNull LinearLayout buttonContainer,
      @NonNull CheckBox mCbAgree, @NonNull LinearLayout mLlAgree, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvNegative, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btPositive = btPositive;
    this.buttonContainer = buttonContainer;
    this.mCbAgree = mCbAgree;
    this.mLlAgree = mLlAgree;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNegative = tvNegative;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so that its layout attributes get matching layout
    // params, but it is not attached yet. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_privacy_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Only the first missing id is reported. For example, a layout lacking both bt_positive and
      // v_divider fails with bt_positive, and the later lookups never run.
      id = R.id.bt_positive;
      TextView btPositive = rootView.findViewById(id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      // mCbAgree and mLlAgree are taken from com.dalvedor.soft.android.Presentation.R. The other ids
      // come from this module's R.
      id = com.dalvedor.soft.android.Presentation.R.id.mCbAgree;
      // The generic findViewById result is cast to CheckBox on assignment, so a view with this id
      // of another type throws ClassCastException instead of the missing-view exception.
      CheckBox mCbAgree = rootView.findViewById(id);
      if (mCbAgree == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mLlAgree;
      LinearLayout mLlAgree = rootView.findViewById(id);
      if (mLlAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException at this point.
      return new LayoutPrivacyRequestBinding((ConstraintLayout) rootView, btPositive, buttonContainer,
          mCbAgree, mLlAgree, tvDialogContent, tvDialogTitle, tvNegative, vDivider);
    }
    // getResourceName turns the failing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
