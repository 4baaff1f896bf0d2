/*
 * Gives callers direct fields for the four child views of the item_income_expense layout, so each
 * view is looked up once instead of on every use. Both inflate overloads build the view tree and
 * pass its top view to bind. bind looks up each child by ID in a fixed order and either builds the
 * holder or throws, naming the first ID it could not find. getRoot returns that top view, which
 * bind requires to be a LinearLayout.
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

public final class ItemIncomeExpenseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divideLine;

  public final TextView tvIncomeExpenseAmount;

  public final TextView tvIncomeExpenseDescribtion;

  public final TextView tvIncomeExpenseTime;

  private ItemIncomeExpenseBinding(LinearLayout rootView, View divideLine,
      TextView tvIncomeExpenseAmount, TextView tvIncomeExpenseDescribtion,
      TextView tvIncomeExpenseTime) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tvIncomeExpenseAmount = tvIncomeExpenseAmount;
    this.tvIncomeExpenseDescribtion = tvIncomeExpenseDescribtion;
    this.tvIncomeExpenseTime = tvIncomeExpenseTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated top view gets no layout params from any container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so it can still derive layout params
    // from the parent without adding the view. Attaching, if asked, happens on the next line, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeExpenseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each break leaves the block with id set to the last ID tried. For example, if divide_line is
    // found but tv_income_expense_amount is not, id holds the amount ID and the remaining two
    // lookups never run.
    missingId: {
      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.tv_income_expense_amount;
      TextView tvIncomeExpenseAmount = rootView.findViewById(id);
      if (tvIncomeExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_expense_describtion;
      TextView tvIncomeExpenseDescribtion = rootView.findViewById(id);
      if (tvIncomeExpenseDescribtion == null) {
        break missingId;
      }

      id = R.id.tv_income_expense_time;
      TextView tvIncomeExpenseTime = rootView.findViewById(id);
      if (tvIncomeExpenseTime == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new ItemIncomeExpenseBinding((LinearLayout) rootView, divideLine,
          tvIncomeExpenseAmount, tvIncomeExpenseDescribtion, tvIncomeExpenseTime);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // is missing rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
