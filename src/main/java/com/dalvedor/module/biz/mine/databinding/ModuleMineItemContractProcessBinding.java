/*
 * Holds one inflated instance of the module_mine_item_contract_process layout and exposes its
 * eight child views as typed, non-null fields, so callers avoid repeated findViewById calls.
 * Either inflate overload builds the view tree and hands it to bind, which looks up every required
 * id in a fixed order and calls the private constructor only after all of them are found. If any
 * id is absent, bind throws instead of returning a partial binding. The binding keeps no state
 * beyond these view references.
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

public final class ModuleMineItemContractProcessBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvContractProcessDate;

  @NonNull
  public final TextView tvContractProcessName;

  @NonNull
  public final TextView tvContractProcessStatus;

  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvTaskType;

  /**
   * Private, so bind is the only way to get an instance, and every field has been found before
   * construction.
   */
  private ModuleMineItemContractProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivArrow, @NonNull View topLine,
      @NonNull TextView tvContractProcessDate, @NonNull TextView tvContractProcessName,
      @NonNull TextView tvContractProcessStatus, @NonNull ImageView tvDot,
      @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivArrow = ivArrow;
    this.topLine = topLine;
    this.tvContractProcessDate = tvContractProcessDate;
    this.tvContractProcessName = tvContractProcessName;
    this.tvContractProcessStatus = tvContractProcessStatus;
    this.tvDot = tvDot;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemContractProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build LayoutParams
    // from, so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemContractProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies fitting LayoutParams; attach is always false here so
    // the result is the inflated layout and not the parent, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.module_mine_item_contract_process, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemContractProcessBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_contract_process_date;
      TextView tvContractProcessDate = rootView.findViewById(id);
      if (tvContractProcessDate == null) {
        break missingId;
      }

      id = R.id.tv_contract_process_name;
      TextView tvContractProcessName = rootView.findViewById(id);
      if (tvContractProcessName == null) {
        break missingId;
      }

      id = R.id.tv_contract_process_status;
      TextView tvContractProcessStatus = rootView.findViewById(id);
      if (tvContractProcessStatus == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      return new ModuleMineItemContractProcessBinding((ConstraintLayout) rootView, bottomLine,
          ivArrow, topLine, tvContractProcessDate, tvContractProcessName, tvContractProcessStatus,
          tvDot, tvTaskType);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
