/*
 * Binds the views of the module_mine_fragment_edit_contract_task layout to typed final fields. The
 * layout has a LinearLayout root holding a save button, a task RecyclerView, a
 * ContractItemEditorView, a ToggleButton and a TextView. Both inflate overloads end in bind, which
 * looks each child up by ID once, so callers use the fields directly. If a required ID is absent
 * from the tree, bind throws instead of returning a partly filled binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;
import com.dalvedor.module.sdk.ui.ToggleButton;

public final class ModuleMineFragmentEditContractTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtSave;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so mParent and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mParent;

  @NonNull
  public final RecyclerView mRvTask;

  @NonNull
  public final ContractItemEditorView taskSelect;

  @NonNull
  public final ToggleButton tbRemind;

  @NonNull
  public final TextView tvPlanFinish;

  private ModuleMineFragmentEditContractTaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button mBtSave, @NonNull LinearLayout mParent, @NonNull RecyclerView mRvTask,
      @NonNull ContractItemEditorView taskSelect, @NonNull ToggleButton tbRemind,
      @NonNull TextView tvPlanFinish) {
    this.rootView = rootView;
    this.mBtSave = mBtSave;
    this.mParent = mParent;
    this.mRvTask = mRvTask;
    this.taskSelect = taskSelect;
    this.tbRemind = tbRemind;
    this.tvPlanFinish = tvPlanFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentEditContractTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentEditContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without attaching the view; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.module_mine_fragment_edit_contract_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentEditContractTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the error reports the first missing view in lookup order.
    missingId: {
      id = R.id.mBtSave;
      Button mBtSave = rootView.findViewById(id);
      if (mBtSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout mParent = (LinearLayout) rootView;

      id = R.id.mRvTask;
      RecyclerView mRvTask = rootView.findViewById(id);
      if (mRvTask == null) {
        break missingId;
      }

      id = R.id.taskSelect;
      ContractItemEditorView taskSelect = rootView.findViewById(id);
      if (taskSelect == null) {
        break missingId;
      }

      id = R.id.tbRemind;
      ToggleButton tbRemind = rootView.findViewById(id);
      if (tbRemind == null) {
        break missingId;
      }

      id = R.id.tvPlanFinish;
      TextView tvPlanFinish = rootView.findViewById(id);
      if (tvPlanFinish == null) {
        break missingId;
      }

      return new ModuleMineFragmentEditContractTaskBinding((LinearLayout) rootView, mBtSave,
          mParent, mRvTask, taskSelect, tbRemind, tvPlanFinish);
    }
    // Turns the numeric ID into its resource name of the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
