/*
 * Binds the footprint statistic screen. inflate reads activity_footprint_statistic, and bind
 * resolves a DropDownMenu and then a TitleBar below a LinearLayout root. The first view not found
 * stops the lookups, and its id is reported in a NullPointerException. A full match yields an
 * instance with both fields non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.DropDownMenu;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityFootprintStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropdownMenu;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFootprintStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropdownMenu, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dropdownMenu = dropdownMenu;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootprintStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootprintStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the view is attached through
    // addView below.
    View root = inflater.inflate(R.layout.activity_footprint_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootprintStatisticBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only dropdown_menu is reported, because the block is left at the
    // first failed lookup.
    missingId: {
      // dropdown_menu comes from this module's R, while the title bar id below comes from
      // com.dalvedor.optimize.R. The layout must use each id from its own package.
      id = R.id.dropdown_menu;
      DropDownMenu dropdownMenu = rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ActivityFootprintStatisticBinding((LinearLayout) rootView, dropdownMenu, titleBar);
    }
    // id still holds the failed lookup's id, taken from either R or com.dalvedor.optimize.R, and
    // getResourceName shows its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
