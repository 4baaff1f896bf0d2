/*
 * Wraps the item_punch_header layout, whose only looked-up child is tv_label. inflate builds the
 * view tree and passes its root to bind, which finds the label and keeps it with the root in final
 * fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemPunchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemPunchHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not added anywhere and gets no LayoutParams from a parent, so
    // the caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_punch_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_label is resolved through com.dalvedor.dynamic.R, so the inflated layout must use that id
      // value.
      id = com.dalvedor.dynamic.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPunchHeaderBinding((LinearLayout) rootView, tvLabel);
    }
    // Reached only through break, when findViewById returned null. With just one lookup, id here
    // is always tv_label's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
