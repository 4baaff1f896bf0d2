/*
 * Wraps the item_punch_error layout. inflate turns the layout into views and hands the root to
 * bind, which looks up iv_logo, tv_label and tv_reason and stores them in final fields, so callers
 * reach each view without doing their own lookups. bind can also be called on its own with a view
 * tree inflated elsewhere. Once built, the object keeps the same views and does no further
 * lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemPunchErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReason;

  private ItemPunchErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvLabel, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLabel = tvLabel;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attach is
    // left false so the call returns the root itself rather than the parent, and adding to the
    // parent happens on the next lines.
    View root = inflater.inflate(R.layout.item_punch_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.dalvedor.soft.android.Presentation.R, so the layout must declare that
      // same id.
      id = com.dalvedor.soft.android.Presentation.R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_reason;
      TextView tvReason = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemPunchErrorBinding((LinearLayout) rootView, ivLogo, tvLabel, tvReason);
    }
    // id still holds the first id that was not found, because each step sets it before its lookup.
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
