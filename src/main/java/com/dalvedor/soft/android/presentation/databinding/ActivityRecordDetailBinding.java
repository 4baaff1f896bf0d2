/*
 * Gives typed access to the views of the activity_record_detail layout: a title bar, a ViewPager,
 * and paired income and expense containers with their text and bar views. inflate always passes
 * the new tree to bind. bind checks each required child in turn, then builds the binding from the
 * found references. When a check fails, it throws naming the first missing id. Nothing is stored
 * beyond those final references.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * Only bind can construct it, so every field it exposes is a view that was present in the tree.
 */
public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View expenseBar;

  @NonNull
  public final RelativeLayout expenseContainer;

  @NonNull
  public final View incomeBar;

  @NonNull
  public final RelativeLayout incomeContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final ViewPager vpRecordDetail;

  private ActivityRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull View expenseBar,
      @NonNull RelativeLayout expenseContainer, @NonNull View incomeBar,
      @NonNull RelativeLayout incomeContainer, @NonNull TitleBar titleBar,
      @NonNull TextView tvExpense, @NonNull TextView tvIncome, @NonNull ViewPager vpRecordDetail) {
    this.rootView = rootView;
    this.expenseBar = expenseBar;
    this.expenseContainer = expenseContainer;
    this.incomeBar = incomeBar;
    this.incomeContainer = incomeContainer;
    this.titleBar = titleBar;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
    this.vpRecordDetail = vpRecordDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false so parent only shapes its layout params; it is
   * added to parent afterwards only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first absent view stops the search; id keeps its value
      // for the error message.
      id = R.id.expense_bar;
      View expenseBar = rootView.findViewById(id);
      if (expenseBar == null) {
        break missingId;
      }

      id = R.id.expense_container;
      RelativeLayout expenseContainer = rootView.findViewById(id);
      if (expenseContainer == null) {
        break missingId;
      }

      id = R.id.income_bar;
      View incomeBar = rootView.findViewById(id);
      if (incomeBar == null) {
        break missingId;
      }

      id = R.id.income_container;
      RelativeLayout incomeContainer = rootView.findViewById(id);
      if (incomeContainer == null) {
        break missingId;
      }

      // The title bar's id comes from another module's R class, not the imported one.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      TextView tvExpense = rootView.findViewById(id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.vp_record_detail;
      ViewPager vpRecordDetail = rootView.findViewById(id);
      if (vpRecordDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child lookup passed.
      return new ActivityRecordDetailBinding((LinearLayout) rootView, expenseBar, expenseContainer,
          incomeBar, incomeContainer, titleBar, tvExpense, tvIncome, vpRecordDetail);
    }
    // For example, if tv_income is absent, id holds its value and getResourceName yields
    // package:id/tv_income for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
