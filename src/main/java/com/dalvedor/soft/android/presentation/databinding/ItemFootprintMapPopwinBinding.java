/*
 * Wraps the item_footprint_map_popwin layout: a LinearLayout root with a divider view and a single
 * text view. inflate builds the tree and bind resolves both children. bind returns a holder only
 * when both are found, and otherwise throws with the name of the missing id.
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

public final class ItemFootprintMapPopwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvFootprintSimpleText;

  private ItemFootprintMapPopwinBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvFootprintSimpleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvFootprintSimpleText = tvFootprintSimpleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintMapPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintMapPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_footprint_map_popwin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintMapPopwinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The divider is checked first, so if both children are missing the error names divider.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_footprint_simple_text;
      TextView tvFootprintSimpleText = rootView.findViewById(R.id.tv_footprint_simple_text);
      if (tvFootprintSimpleText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new ItemFootprintMapPopwinBinding((LinearLayout) rootView, divider,
          tvFootprintSimpleText);
    }
    // id holds whichever lookup failed, because each assignment runs just before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
