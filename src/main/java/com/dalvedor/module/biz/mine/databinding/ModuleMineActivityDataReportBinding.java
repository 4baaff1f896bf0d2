/*
 * Gives typed access to module_mine_activity_data_report, whose root is a ConstraintLayout holding
 * a NoScrollViewPager, four TextViews, a View and a LinearLayout. Creation follows a fixed path:
 * inflate without attaching, optionally add the root to the parent, then bind. bind looks up all
 * seven IDs in field order and either builds the binding or throws, naming the first absent ID.
 * The binding only holds references; it sets no text, adapter or listeners.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;

public final class ModuleMineActivityDataReportBinding implements ViewBinding {
  /**
   * Here the root is a ConstraintLayout, so getRoot and the cast in bind use that type rather than
   * LinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager mViewPager;

  /**
   * rb_demand, rb_house, rb_salary and rb_summary are bound as TextView, so any TextView subclass
   * under these IDs is accepted.
   */
  @NonNull
  public final TextView rbDemand;

  @NonNull
  public final TextView rbHouse;

  @NonNull
  public final TextView rbSalary;

  @NonNull
  public final TextView rbSummary;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewll;

  private ModuleMineActivityDataReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager mViewPager, @NonNull TextView rbDemand, @NonNull TextView rbHouse,
      @NonNull TextView rbSalary, @NonNull TextView rbSummary, @NonNull View view,
      @NonNull LinearLayout viewll) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.rbDemand = rbDemand;
    this.rbHouse = rbHouse;
    this.rbSalary = rbSalary;
    this.rbSummary = rbSummary;
    this.view = view;
    this.viewll = viewll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_activity_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Worked case: with parent p and attachToParent true, the root is inflated with p's
    // LayoutParams and added to p once, and that same root, not p, goes to bind.
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityDataReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    missingId: {
      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rb_demand;
      TextView rbDemand = rootView.findViewById(id);
      if (rbDemand == null) {
        break missingId;
      }

      id = R.id.rb_house;
      TextView rbHouse = rootView.findViewById(id);
      if (rbHouse == null) {
        break missingId;
      }

      id = R.id.rb_salary;
      TextView rbSalary = rootView.findViewById(id);
      if (rbSalary == null) {
        break missingId;
      }

      id = R.id.rb_summary;
      TextView rbSummary = rootView.findViewById(id);
      if (rbSummary == null) {
        break missingId;
      }

      // findViewById checks rootView itself as well as its descendants, so the root carrying
      // R.id.view would also match here.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewll;
      LinearLayout viewll = rootView.findViewById(id);
      if (viewll == null) {
        break missingId;
      }

      return new ModuleMineActivityDataReportBinding((ConstraintLayout) rootView, mViewPager,
          rbDemand, rbHouse, rbSalary, rbSummary, view, viewll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
