/*
 * Binds the check-duplicate dialog layout, keeping a LinearLayout root and three TextViews.
 * inflate builds the layout and passes the root to bind. bind looks up each id once and throws an
 * exception naming the first missing one. A successful bind therefore gives callers all three text
 * views as non-null fields.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * A view binding class for the layout file R.layout.module_sdk_check_duplicate_dialog.
 */
public final class ModuleSdkCheckDuplicateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancleBtn;

  @NonNull
  public final TextView tvDuplicatePeople;

  @NonNull
  public final TextView tvSelectedPeople;

  private ModuleSdkCheckDuplicateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancleBtn, @NonNull TextView tvDuplicatePeople,
      @NonNull TextView tvSelectedPeople) {
    this.rootView = rootView;
    this.tvCancleBtn = tvCancleBtn;
    this.tvDuplicatePeople = tvDuplicatePeople;
    this.tvSelectedPeople = tvSelectedPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkCheckDuplicateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkCheckDuplicateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sdk_check_duplicate_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkCheckDuplicateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ids must match the layout exactly as written, including tv_cancle_btn and the
      // camelCase forms that follow.
      id = R.id.tv_cancle_btn;
      TextView tvCancleBtn = rootView.findViewById(id);
      if (tvCancleBtn == null) {
        break missingId;
      }

      id = R.id.tvDuplicatePeople;
      TextView tvDuplicatePeople = rootView.findViewById(id);
      if (tvDuplicatePeople == null) {
        break missingId;
      }

      id = R.id.tvSelectedPeople;
      TextView tvSelectedPeople = rootView.findViewById(id);
      if (tvSelectedPeople == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different type throws ClassCastException.
      return new ModuleSdkCheckDuplicateDialogBinding((LinearLayout) rootView, tvCancleBtn,
          tvDuplicatePeople, tvSelectedPeople);
    }
    // Converts the failing id into its full resource name so the exception points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
