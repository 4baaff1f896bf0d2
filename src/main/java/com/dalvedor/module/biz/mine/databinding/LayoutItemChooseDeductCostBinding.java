/*
 * Holds typed references to the views of the deduct-cost choice item layout, so callers do not
 * need to look them up again. A binding comes from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on a root inflated elsewhere. bind finds eleven child
 * views by id. If any is absent it throws with that view's name; otherwise it passes every view to
 * the private constructor, and the fields never change after that.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * Instances exist only through bind, because the constructor is private. getRoot returns the same
 * ConstraintLayout that bind received.
 */
public final class LayoutItemChooseDeductCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvDeductPrice;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * This field is typed as a plain View, so a view of any class that carries this id satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  private LayoutItemChooseDeductCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvDeductPrice, @NonNull TextView tvSource,
      @NonNull TextView tvSourceTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDeductPrice = tvDeductPrice;
    this.tvSource = tvSource;
    this.tvSourceTitle = tvSourceTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChooseDeductCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so a later addView uses
    // whatever defaults that container supplies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChooseDeductCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and inflate returns the root itself rather than the parent. The view is then added by hand
    // only when asked. If attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.layout_item_choose_deduct_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChooseDeductCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets every failed lookup break to one shared error path. id is assigned
    // before each lookup, so after a break it still holds the id whose lookup returned null.
    // Lookups run in field order, so if both tvBalance and tvTime were absent, the error names
    // tvBalance.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDeductPrice;
      TextView tvDeductPrice = rootView.findViewById(id);
      if (tvDeductPrice == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceTitle;
      TextView tvSourceTitle = rootView.findViewById(id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemChooseDeductCostBinding((ConstraintLayout) rootView, ivCheck, tvBalance,
          tvBalanceTitle, tvDeductPrice, tvSource, tvSourceTitle, tvTime, tvTimeTitle, tvType,
          tvTypeTitle, view);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
