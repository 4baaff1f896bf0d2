/*
 * Binds the module_mine_item_contract_task layout, a ConstraintLayout root holding a CheckBox, a
 * LinearLayout and three TextViews, each exposed as a final field. inflate forwards the new tree
 * to bind. bind resolves the ids in declared order and constructs the binding only when all five
 * are found; the first missing one ends in a NullPointerException that names its id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemContractTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field carries the same name as its R.id entry, m prefix included, and is set once by the
   * constructor.
   */
  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final LinearLayout mLlCheckBox;

  @NonNull
  public final TextView mTvTask;

  @NonNull
  public final TextView mTvTaskName;

  @NonNull
  public final TextView planDate;

  private ModuleMineItemContractTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCheckBox, @NonNull LinearLayout mLlCheckBox, @NonNull TextView mTvTask,
      @NonNull TextView mTvTaskName, @NonNull TextView planDate) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mLlCheckBox = mLlCheckBox;
    this.mTvTask = mTvTask;
    this.mTvTaskName = mTvTaskName;
    this.planDate = planDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemContractTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout's own root; adding to the parent is
    // done by hand just below.
    View root = inflater.inflate(R.layout.module_mine_item_contract_task, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemContractTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // findViewById searches the root and all of its descendants, so each of these views may sit at
    // any depth inside the layout.
    missingId: {
      id = R.id.mCheckBox;
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mLlCheckBox;
      LinearLayout mLlCheckBox = rootView.findViewById(id);
      if (mLlCheckBox == null) {
        break missingId;
      }

      id = R.id.mTvTask;
      TextView mTvTask = rootView.findViewById(id);
      if (mTvTask == null) {
        break missingId;
      }

      id = R.id.mTvTaskName;
      TextView mTvTaskName = rootView.findViewById(id);
      if (mTvTaskName == null) {
        break missingId;
      }

      id = R.id.planDate;
      TextView planDate = rootView.findViewById(id);
      if (planDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when every
      // child was found.
      return new ModuleMineItemContractTaskBinding((ConstraintLayout) rootView, mCheckBox,
          mLlCheckBox, mTvTask, mTvTaskName, planDate);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
