package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The Binding implementation for module_mine_contract_received_detail_item.xml.
 */
public final class ModuleMineContractReceivedDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAchievementBalance;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAchievementBalanceDesc;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAchievementTime;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAchievementTimeDesc;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAmountSource;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvAmountSourceDesc;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvReceivedAchievement;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvReceivedAchievementDesc;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvSplitRate;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvSplitRateDesc;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ModuleMineContractReceivedDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAchievementBalance, @NonNull TextView tvAchievementBalanceDesc,
      @NonNull TextView tvAchievementTime, @NonNull TextView tvAchievementTimeDesc,
      @NonNull TextView tvAmountSource, @NonNull TextView tvAmountSourceDesc,
      @NonNull TextView tvReceivedAchievement, @NonNull TextView tvReceivedAchievementDesc,
      @NonNull TextView tvSplitRate, @NonNull TextView tvSplitRateDesc) {
    this.rootView = rootView;
    this.tvAchievementBalance = tvAchievementBalance;
    this.tvAchievementBalanceDesc = tvAchievementBalanceDesc;
    this.tvAchievementTime = tvAchievementTime;
    this.tvAchievementTimeDesc = tvAchievementTimeDesc;
    this.tvAmountSource = tvAmountSource;
    this.tvAmountSourceDesc = tvAmountSourceDesc;
    this.tvReceivedAchievement = tvReceivedAchievement;
    this.tvReceivedAchievementDesc = tvReceivedAchievementDesc;
    this.tvSplitRate = tvSplitRate;
    this.tvSplitRateDesc = tvSplitRateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractReceivedDetailItemBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ModuleMineContractReceivedDetailItemBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below so the returned view is the item
    // root, not parent, which bind needs.
    View root = layoutInflater.inflate(R.layout.module_mine_contract_received_detail_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractReceivedDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order. id is set before each lookup so that on break it names the
    // first missing view. Adding a view means adding a step here and a constructor argument.
    missingId: {
      id = R.id.tvAchievementBalance;
      TextView tvAchievementBalance = rootView.findViewById(id);
      if (tvAchievementBalance == null) {
        break missingId;
      }

      id = R.id.tvAchievementBalanceDesc;
      TextView tvAchievementBalanceDesc = rootView.findViewById(id);
      if (tvAchievementBalanceDesc == null) {
        break missingId;
      }

      id = R.id.tvAchievementTime;
      TextView tvAchievementTime = rootView.findViewById(id);
      if (tvAchievementTime == null) {
        break missingId;
      }

      id = R.id.tvAchievementTimeDesc;
      TextView tvAchievementTimeDesc = rootView.findViewById(id);
      if (tvAchievementTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvAmountSource;
      TextView tvAmountSource = rootView.findViewById(id);
      if (tvAmountSource == null) {
        break missingId;
      }

      id = R.id.tvAmountSourceDesc;
      TextView tvAmountSourceDesc = rootView.findViewById(id);
      if (tvAmountSourceDesc == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievement;
      TextView tvReceivedAchievement = rootView.findViewById(id);
      if (tvReceivedAchievement == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementDesc;
      TextView tvReceivedAchievementDesc = rootView.findViewById(id);
      if (tvReceivedAchievementDesc == null) {
        break missingId;
      }

      id = R.id.tvSplitRate;
      TextView tvSplitRate = rootView.findViewById(id);
      if (tvSplitRate == null) {
        break missingId;
      }

      id = R.id.tvSplitRateDesc;
      TextView tvSplitRateDesc = rootView.findViewById(id);
      if (tvSplitRateDesc == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ModuleMineContractReceivedDetailItemBinding((ConstraintLayout) rootView,
          tvAchievementBalance, tvAchievementBalanceDesc, tvAchievementTime, tvAchievementTimeDesc,
          tvAmountSource, tvAmountSourceDesc, tvReceivedAchievement, tvReceivedAchievementDesc,
          tvSplitRate, tvSplitRateDesc);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
