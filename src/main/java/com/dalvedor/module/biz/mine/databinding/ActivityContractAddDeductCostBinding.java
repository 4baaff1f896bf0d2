/*
 * Holds typed references to eleven views of the activity_contract_add_deduct_cost layout: an
 * amount input, two row containers, a picture list, a title bar and five text views. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up each
 * ID once and stops at the first one that is absent, reporting it by name; otherwise it hands all
 * eleven views to the private constructor. The fields are final and are never looked up again, so
 * they keep the views found at bind time.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityContractAddDeductCostBinding implements ViewBinding {
  /**
   * Root of the whole tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored fields is ever
   * null.
   */
  private ActivityContractAddDeductCostBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull LinearLayout llFrom, @NonNull LinearLayout llPic,
      @NonNull RecyclerView rvPic, @NonNull TitleBar titleBar, @NonNull TextView tvChooseType,
      @NonNull TextView tvFrom, @NonNull TextView tvNum, @NonNull TextView tvRemark,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.llFrom = llFrom;
    this.llPic = llPic;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
    this.tvChooseType = tvChooseType;
    this.tvFrom = tvFrom;
    this.tvNum = tvNum;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityContractAddDeductCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAddDeductCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, never for attaching;
    // attachment happens in the next step so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_contract_add_deduct_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractAddDeductCostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any failed lookup; control cannot fall off its
    // end because its last statement returns.
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = rootView.findViewById(id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = rootView.findViewById(id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.rvPic;
      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChooseType;
      TextView tvChooseType = rootView.findViewById(id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a LinearLayout; findViewById also
      // matches the root itself, so an ID placed on the root would satisfy a lookup too.
      return new ActivityContractAddDeductCostBinding((LinearLayout) rootView, etAmount, llFrom,
          llPic, rvPic, titleBar, tvChooseType, tvFrom, tvNum, tvRemark, tvSave);
    }
    // For a layout lacking tvSave, id still equals R.id.tvSave here, and the exception message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
