/*
 * Binds the item_theme_color_setting layout, pairing its ConstraintLayout root with a RecyclerView
 * and a TextView. inflate builds the view and passes it to bind. bind finds both children by ID
 * and builds the binding, or throws a NullPointerException carrying the missing ID's resource
 * name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemThemeColorSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the RecyclerView is stored; nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvThemeColor;

  @NonNull
  public final TextView tvThemeColor;

  private ItemThemeColorSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvThemeColor, @NonNull TextView tvThemeColor) {
    this.rootView = rootView;
    this.rvThemeColor = rvThemeColor;
    this.tvThemeColor = tvThemeColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; attaching happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_color_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeColorSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvThemeColor is checked first, so if both children are missing the error names
      // rvThemeColor.
      RecyclerView rvThemeColor = rootView.findViewById(R.id.rvThemeColor);
      if (rvThemeColor == null) {
        id = R.id.rvThemeColor;
        break missingId;
      }

      TextView tvThemeColor = rootView.findViewById(R.id.tvThemeColor);
      if (tvThemeColor == null) {
        id = R.id.tvThemeColor;
        break missingId;
      }

      return new ItemThemeColorSettingBinding((ConstraintLayout) rootView, rvThemeColor,
          tvThemeColor);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
