/*
 * Keeps direct references to the views of the fragment_contract_split_setting layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an existing view tree straight to bind.
 * bind looks up each required child by id in a fixed order and wraps the llEmpty child in its own
 * nested binding. The instance is built only after every lookup has succeeded; otherwise bind
 * throws, naming the first id it failed to find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class FragmentContractSplitSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutContractAchievementEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvOperateAuto;

  @NonNull
  public final TextView tvOperateHand;

  @NonNull
  public final TextView tvSplitName;

  @NonNull
  public final TextView tvSplitRate;

  @NonNull
  public final TextView tvSplitType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null before calling it.
   */
  private FragmentContractSplitSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutContractAchievementEmptyBinding llEmpty, @NonNull LinearLayout llOperate,
      @NonNull RecyclerView rvList, @NonNull TextView tvAmountName,
      @NonNull TextView tvOperateAuto, @NonNull TextView tvOperateHand,
      @NonNull TextView tvSplitName, @NonNull TextView tvSplitRate, @NonNull TextView tvSplitType,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llOperate = llOperate;
    this.rvList = rvList;
    this.tvAmountName = tvAmountName;
    this.tvOperateAuto = tvOperateAuto;
    this.tvOperateHand = tvOperateHand;
    this.tvSplitName = tvSplitName;
    this.tvSplitRate = tvSplitRate;
    this.tvSplitType = tvSplitType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractSplitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractSplitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params, but attachToRoot stays false, so inflate returns
    // the layout's own root rather than the parent; any attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_contract_split_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractSplitSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing only the first is reported;
      // with both llOperate and tvStatus absent the message names llOperate.
      id = R.id.llEmpty;
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      LayoutContractAchievementEmptyBinding binding_llEmpty = LayoutContractAchievementEmptyBinding.bind(llEmpty);

      id = R.id.llOperate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAmountName;
      TextView tvAmountName = rootView.findViewById(id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tvOperateAuto;
      TextView tvOperateAuto = rootView.findViewById(id);
      if (tvOperateAuto == null) {
        break missingId;
      }

      id = R.id.tvOperateHand;
      TextView tvOperateHand = rootView.findViewById(id);
      if (tvOperateHand == null) {
        break missingId;
      }

      id = R.id.tvSplitName;
      TextView tvSplitName = rootView.findViewById(id);
      if (tvSplitName == null) {
        break missingId;
      }

      id = R.id.tvSplitRate;
      TextView tvSplitRate = rootView.findViewById(id);
      if (tvSplitRate == null) {
        break missingId;
      }

      id = R.id.tvSplitType;
      TextView tvSplitType = rootView.findViewById(id);
      if (tvSplitType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentContractSplitSettingBinding((ConstraintLayout) rootView, binding_llEmpty,
          llOperate, rvList, tvAmountName, tvOperateAuto, tvOperateHand, tvSplitName, tvSplitRate,
          tvSplitType, tvStatus);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into
    // package:type/entry form, so a missing tvStatus yields a message ending in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
