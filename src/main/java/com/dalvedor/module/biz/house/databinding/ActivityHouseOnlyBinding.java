/*
 * Binds the activity_house_only layout: a LinearLayout, two RecyclerViews, a TitleBar, a
 * ShapeTextView and two TextViews under a ConstraintLayout root. An instance comes from inflate,
 * which builds the tree and forwards it, or from bind on an existing tree. bind resolves seven ids
 * in a fixed order and throws on the first one not found, so every field of a returned instance is
 * non-null. getRoot returns the ConstraintLayout type, so callers can use its API without a cast.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Only the view is held; no adapter or layout manager is set here, so the caller must supply
   * both before either RecyclerView can show items.
   */
  @NonNull
  public final RecyclerView rvOnly;

  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvOnlyTitle;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Positional parameters, two of them RecyclerViews and two TextViews, must stay in the same
   * order as the call from bind, or the views are silently swapped.
   */
  private ActivityHouseOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvOnly,
      @NonNull RecyclerView rvYear, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvOnlyTitle, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvOnly = rvOnly;
    this.rvYear = rvYear;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvOnlyTitle = tvOnlyTitle;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters; addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_house_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as llContainer, rvOnly, rvYear, titleBar, tvConfirm, tvOnlyTitle, tvYearTitle;
      // for example, if rvYear and tvConfirm are both missing, rvYear is reported.
      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvOnly;
      RecyclerView rvOnly = rootView.findViewById(id);
      if (rvOnly == null) {
        break missingId;
      }

      id = R.id.rvYear;
      RecyclerView rvYear = rootView.findViewById(id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // The view under tvConfirm must be a ShapeTextView or a subclass; a plain TextView there
      // fails the assignment with ClassCastException rather than with the missing-id message.
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOnlyTitle;
      TextView tvOnlyTitle = rootView.findViewById(id);
      if (tvOnlyTitle == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      TextView tvYearTitle = rootView.findViewById(id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws after all seven lookups
      // have passed.
      return new ActivityHouseOnlyBinding((ConstraintLayout) rootView, llContainer, rvOnly, rvYear,
          titleBar, tvConfirm, tvOnlyTitle, tvYearTitle);
    }
    // The resource name of the id that failed is built only on this path, so a successful bind
    // never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
