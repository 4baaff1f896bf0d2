/*
 * Binds the module_house_item_edit_column layout, whose ConstraintLayout root holds a CheckBox,
 * two TextViews and a SwitchOvalButton, to typed fields. inflate creates the tree and passes its
 * root to bind. bind checks the four ids in turn and throws with the resource name of the first
 * one it cannot find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;

public final class ModuleHouseItemEditColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView mTvColumnName;

  /**
   * Declared as the module's own SwitchOvalButton. The lookup assigns findViewById's result to
   * this type, so a view of another class under tgSwitch fails with ClassCastException in bind.
   */
  @NonNull
  public final SwitchOvalButton tgSwitch;

  @NonNull
  public final TextView tvColumnDesc;

  private ModuleHouseItemEditColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCheckBox, @NonNull TextView mTvColumnName,
      @NonNull SwitchOvalButton tgSwitch, @NonNull TextView tvColumnDesc) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mTvColumnName = mTvColumnName;
    this.tgSwitch = tgSwitch;
    this.tvColumnDesc = tvColumnDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemEditColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation leaves the root's layout_ attributes with no parent to build params
    // for, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemEditColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_edit_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemEditColumnBinding bind(@NonNull View rootView) {
    int id;
    // The block exits normally only through the return. Any break reaches the throw below with id
    // still set to the id that failed.
    missingId: {
      id = R.id.mCheckBox;
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mTvColumnName;
      TextView mTvColumnName = rootView.findViewById(id);
      if (mTvColumnName == null) {
        break missingId;
      }

      id = R.id.tgSwitch;
      SwitchOvalButton tgSwitch = rootView.findViewById(id);
      if (tgSwitch == null) {
        break missingId;
      }

      id = R.id.tvColumnDesc;
      TextView tvColumnDesc = rootView.findViewById(id);
      if (tvColumnDesc == null) {
        break missingId;
      }

      return new ModuleHouseItemEditColumnBinding((ConstraintLayout) rootView, mCheckBox,
          mTvColumnName, tgSwitch, tvColumnDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
