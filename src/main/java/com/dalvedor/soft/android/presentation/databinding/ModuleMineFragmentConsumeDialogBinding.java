/*
 * Binds R.layout.module_mine_fragment_consume_dialog: a ConstraintLayout root with ten required
 * children, namely one LinearLayout, seven TextViews and two views held as plain View. Inflation
 * goes through bind, which looks up the IDs in a fixed order and stops at the first one that is
 * absent, so a returned instance always has every field set. The fields are final and set once, so
 * binding a different tree means calling bind again for a new instance.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class ModuleMineFragmentConsumeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llConsumeContainer;

  @NonNull
  public final TextView mTvConsumeTitle;

  @NonNull
  public final TextView mTvNegative;

  @NonNull
  public final TextView mTvPositive;

  @NonNull
  public final TextView tvConsumeCoins;

  @NonNull
  public final TextView tvCurrentCoins;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  /**
   * Typed as plain View, so the views with IDs view and view2 may be of any class without causing
   * a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Stores the views as given; bind has already checked each one for null.
   */
  private ModuleMineFragmentConsumeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llConsumeContainer, @NonNull TextView mTvConsumeTitle,
      @NonNull TextView mTvNegative, @NonNull TextView mTvPositive, @NonNull TextView tvConsumeCoins,
      @NonNull TextView tvCurrentCoins, @NonNull TextView tvFirstLine,
      @NonNull TextView tvSecondLine, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.llConsumeContainer = llConsumeContainer;
    this.mTvConsumeTitle = mTvConsumeTitle;
    this.mTvNegative = mTvNegative;
    this.mTvPositive = mTvPositive;
    this.tvConsumeCoins = tvConsumeCoins;
    this.tvCurrentCoins = tvCurrentCoins;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the root then has no layout
   * parameters from a container.
   */
  @NonNull
  public static ModuleMineFragmentConsumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentConsumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent to build the root's layout parameters and
    // returns the root, not parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_consume_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from llConsumeContainer to view2; a view found under an expected
   * ID but of another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ModuleMineFragmentConsumeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llConsumeContainer;
      LinearLayout llConsumeContainer = rootView.findViewById(id);
      if (llConsumeContainer == null) {
        break missingId;
      }

      id = R.id.mTvConsumeTitle;
      TextView mTvConsumeTitle = rootView.findViewById(id);
      if (mTvConsumeTitle == null) {
        break missingId;
      }

      id = R.id.mTvNegative;
      TextView mTvNegative = rootView.findViewById(id);
      if (mTvNegative == null) {
        break missingId;
      }

      id = R.id.mTvPositive;
      TextView mTvPositive = rootView.findViewById(id);
      if (mTvPositive == null) {
        break missingId;
      }

      id = R.id.tvConsumeCoins;
      TextView tvConsumeCoins = rootView.findViewById(id);
      if (tvConsumeCoins == null) {
        break missingId;
      }

      id = R.id.tvCurrentCoins;
      TextView tvCurrentCoins = rootView.findViewById(id);
      if (tvCurrentCoins == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = rootView.findViewById(id);
      if (tvSecondLine == null) {
        break missingId;
      }

      // view and view2 are looked up last, so they are checked only once all eight typed views
      // were found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after every lookup passed.
      return new ModuleMineFragmentConsumeDialogBinding((ConstraintLayout) rootView,
          llConsumeContainer, mTvConsumeTitle, mTvNegative, mTvPositive, tvConsumeCoins,
          tvCurrentCoins, tvFirstLine, tvSecondLine, view, view2);
    }
    // id holds the ID that failed. For example, it is R.id.mTvPositive when the three views before
    // it were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
