/*
 * Binds the activity_distribution_house_list layout: a LinearLayout root holding a FrameLayout and
 * a TitleBar. The inflate overloads pass the new tree to bind, which looks up both views by ID and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityDistributionHouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Bound from the ID house_duplicate_title_bar, so the field name and the ID are written in
   * different forms.
   */
  @NonNull
  public final TitleBar houseDuplicateTitleBar;

  private ActivityDistributionHouseListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TitleBar houseDuplicateTitleBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.houseDuplicateTitleBar = houseDuplicateTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_distribution_house_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionHouseListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // flContent is checked first, so it is the view reported if both are absent.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.house_duplicate_title_bar;
      TitleBar houseDuplicateTitleBar = (TitleBar) rootView.findViewById(id);
      if (houseDuplicateTitleBar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityDistributionHouseListBinding((LinearLayout) rootView, flContent,
          houseDuplicateTitleBar);
    }
    // getResourceName gives a readable name for the ID left in id by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
