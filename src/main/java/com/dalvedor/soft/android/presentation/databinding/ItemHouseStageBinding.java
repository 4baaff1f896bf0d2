/*
 * Binds the item_house_stage layout, whose LinearLayout root holds a single required text view.
 * With only one lookup, bind checks it directly and throws at once if it is missing, then casts
 * the root while building the binding.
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

public final class ItemHouseStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; only bind creates instances.
   */
  private ItemHouseStageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so root is the layout's own LinearLayout; it is added to
    // parent only when asked.
    View root = inflater.inflate(R.layout.item_house_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseStageBinding bind(@NonNull View rootView) {
    // The id comes from another R class; findViewById matches the integer, so it must equal the id
    // in this layout.
    TextView tvContent = rootView.findViewById(com.dalvedor.dynamic.R.id.tvContent);
    if (tvContent == null) {
      String missingId =
          rootView.getResources().getResourceName(com.dalvedor.dynamic.R.id.tvContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException here if the layout's top view is not a LinearLayout.
    return new ItemHouseStageBinding((LinearLayout) rootView, tvContent);
  }
}
