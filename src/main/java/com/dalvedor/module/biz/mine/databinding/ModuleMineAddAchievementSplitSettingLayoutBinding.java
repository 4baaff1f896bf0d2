/*
 * Looks up a fixed set of child views inside the inflated
 * module_mine_add_achievement_split_setting_layout resource and keeps them as final fields, so
 * callers reach each control without their own findViewById calls. An instance is obtained either
 * through one of the two inflate methods, which both end in bind, or by passing an already
 * inflated root straight to bind. bind checks every ID in turn and throws on the first absent one,
 * so a constructed instance holds non-null references for all of its fields. The references are
 * fixed when bind runs, so views swapped into the hierarchy later are not reflected here.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.contract.detail.viewUtils.SwitchButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineAddAchievementSplitSettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, stored
   * after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field type must match the class declared for its ID in the layout: the generic result of
   * findViewById is cast at the assignment in bind, so a mismatch fails there with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CheckBox cbReceivable;

  @NonNull
  public final CheckBox cbReceived;

  @NonNull
  public final TextView chooseAchieveFrom;

  @NonNull
  public final TextView chooseMoneyFrom;

  @NonNull
  public final TextView chooseSplitDistBelong;

  @NonNull
  public final TextView chooseSplitExample;

  /**
   * One of the two EditText fields, together with chooseSplitPoint; the binding only holds the
   * reference, so reading, parsing or checking the entered text is left to the caller.
   */
  @NonNull
  public final EditText chooseSplitMoney;

  @NonNull
  public final EditText chooseSplitPoint;

  @NonNull
  public final TextView chooseSplitStoreBelong;

  @NonNull
  public final TextView chooseSplitTleaderBelong;

  @NonNull
  public final TextView chooseSplitType;

  @NonNull
  public final TextView chooseSplitWay;

  @NonNull
  public final ImageView ivAchievementTime;

  @NonNull
  public final ImageView ivComputeType;

  @NonNull
  public final ImageView ivFromTips;

  @NonNull
  public final ImageView ivMoneyFromArrow;

  @NonNull
  public final ImageView ivReceivedSplitDetail;

  @NonNull
  public final ImageView ivSplitWayArrow;

  @NonNull
  public final LinearLayout llBrokerageReceivable;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout moneyFromLl;

  @NonNull
  public final ImageView showDialog;

  @NonNull
  public final LinearLayout splitProporLl;

  /**
   * TitleBar and SwitchButton come from other packages; bind can assign them only because
   * findViewById returns a View subclass, so both types must extend View.
   */
  @NonNull
  public final TitleBar splitSettingTitle;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAchievementTime;

  @NonNull
  public final TextView tvComputeType;

  @NonNull
  public final TextView tvLargeArea;

  @NonNull
  public final TextView tvReceivedSplitDetail;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check. The parameter order must match the call in bind exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ModuleMineAddAchievementSplitSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbReceivable, @NonNull CheckBox cbReceived,
      @NonNull TextView chooseAchieveFrom, @NonNull TextView chooseMoneyFrom,
      @NonNull TextView chooseSplitDistBelong, @NonNull TextView chooseSplitExample,
      @NonNull EditText chooseSplitMoney, @NonNull EditText chooseSplitPoint,
      @NonNull TextView chooseSplitStoreBelong, @NonNull TextView chooseSplitTleaderBelong,
      @NonNull TextView chooseSplitType, @NonNull TextView chooseSplitWay,
      @NonNull ImageView ivAchievementTime, @NonNull ImageView ivComputeType,
      @NonNull ImageView ivFromTips, @NonNull ImageView ivMoneyFromArrow,
      @NonNull ImageView ivReceivedSplitDetail, @NonNull ImageView ivSplitWayArrow,
      @NonNull LinearLayout llBrokerageReceivable, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llRegion, @NonNull LinearLayout moneyFromLl,
      @NonNull ImageView showDialog, @NonNull LinearLayout splitProporLl,
      @NonNull TitleBar splitSettingTitle, @NonNull SwitchButton switchBtn, @NonNull TextView tv,
      @NonNull TextView tvAchievementTime, @NonNull TextView tvComputeType,
      @NonNull TextView tvLargeArea, @NonNull TextView tvReceivedSplitDetail,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbReceivable = cbReceivable;
    this.cbReceived = cbReceived;
    this.chooseAchieveFrom = chooseAchieveFrom;
    this.chooseMoneyFrom = chooseMoneyFrom;
    this.chooseSplitDistBelong = chooseSplitDistBelong;
    this.chooseSplitExample = chooseSplitExample;
    this.chooseSplitMoney = chooseSplitMoney;
    this.chooseSplitPoint = chooseSplitPoint;
    this.chooseSplitStoreBelong = chooseSplitStoreBelong;
    this.chooseSplitTleaderBelong = chooseSplitTleaderBelong;
    this.chooseSplitType = chooseSplitType;
    this.chooseSplitWay = chooseSplitWay;
    this.ivAchievementTime = ivAchievementTime;
    this.ivComputeType = ivComputeType;
    this.ivFromTips = ivFromTips;
    this.ivMoneyFromArrow = ivMoneyFromArrow;
    this.ivReceivedSplitDetail = ivReceivedSplitDetail;
    this.ivSplitWayArrow = ivSplitWayArrow;
    this.llBrokerageReceivable = llBrokerageReceivable;
    this.llGroup = llGroup;
    this.llRegion = llRegion;
    this.moneyFromLl = moneyFromLl;
    this.showDialog = showDialog;
    this.splitProporLl = splitProporLl;
    this.splitSettingTitle = splitSettingTitle;
    this.switchBtn = switchBtn;
    this.tv = tv;
    this.tvAchievementTime = tvAchievementTime;
    this.tvComputeType = tvComputeType;
    this.tvLargeArea = tvLargeArea;
    this.tvReceivedSplitDetail = tvReceivedSplitDetail;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View declared by ViewBinding to RelativeLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ModuleMineAddAchievementSplitSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a parent and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineAddAchievementSplitSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent is used only to build the
    // root's layout parameters, and attaching happens below, so the inflater returns the layout
    // root rather than the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.module_mine_add_achievement_split_setting_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an ID is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ModuleMineAddAchievementSplitSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when a null check breaks out, id names exactly
      // the view that failed; for instance, if only tvSave were absent, every earlier lookup would
      // pass and the error would report the tvSave resource name.
      id = R.id.cbReceivable;
      CheckBox cbReceivable = rootView.findViewById(id);
      if (cbReceivable == null) {
        break missingId;
      }

      id = R.id.cbReceived;
      CheckBox cbReceived = rootView.findViewById(id);
      if (cbReceived == null) {
        break missingId;
      }

      id = R.id.choose_achieve_from;
      TextView chooseAchieveFrom = rootView.findViewById(id);
      if (chooseAchieveFrom == null) {
        break missingId;
      }

      id = R.id.choose_money_from;
      TextView chooseMoneyFrom = rootView.findViewById(id);
      if (chooseMoneyFrom == null) {
        break missingId;
      }

      id = R.id.choose_split_dist_belong;
      TextView chooseSplitDistBelong = rootView.findViewById(id);
      if (chooseSplitDistBelong == null) {
        break missingId;
      }

      id = R.id.choose_split_example;
      TextView chooseSplitExample = rootView.findViewById(id);
      if (chooseSplitExample == null) {
        break missingId;
      }

      id = R.id.choose_split_money;
      EditText chooseSplitMoney = rootView.findViewById(id);
      if (chooseSplitMoney == null) {
        break missingId;
      }

      id = R.id.choose_split_point;
      EditText chooseSplitPoint = rootView.findViewById(id);
      if (chooseSplitPoint == null) {
        break missingId;
      }

      id = R.id.choose_split_store_belong;
      TextView chooseSplitStoreBelong = rootView.findViewById(id);
      if (chooseSplitStoreBelong == null) {
        break missingId;
      }

      id = R.id.choose_split_tleader_belong;
      TextView chooseSplitTleaderBelong = rootView.findViewById(id);
      if (chooseSplitTleaderBelong == null) {
        break missingId;
      }

      id = R.id.choose_split_type;
      TextView chooseSplitType = rootView.findViewById(id);
      if (chooseSplitType == null) {
        break missingId;
      }

      id = R.id.choose_split_way;
      TextView chooseSplitWay = rootView.findViewById(id);
      if (chooseSplitWay == null) {
        break missingId;
      }

      id = R.id.ivAchievementTime;
      ImageView ivAchievementTime = rootView.findViewById(id);
      if (ivAchievementTime == null) {
        break missingId;
      }

      id = R.id.ivComputeType;
      ImageView ivComputeType = rootView.findViewById(id);
      if (ivComputeType == null) {
        break missingId;
      }

      id = R.id.ivFromTips;
      ImageView ivFromTips = rootView.findViewById(id);
      if (ivFromTips == null) {
        break missingId;
      }

      id = R.id.ivMoneyFromArrow;
      ImageView ivMoneyFromArrow = rootView.findViewById(id);
      if (ivMoneyFromArrow == null) {
        break missingId;
      }

      id = R.id.ivReceivedSplitDetail;
      ImageView ivReceivedSplitDetail = rootView.findViewById(id);
      if (ivReceivedSplitDetail == null) {
        break missingId;
      }

      id = R.id.ivSplitWayArrow;
      ImageView ivSplitWayArrow = rootView.findViewById(id);
      if (ivSplitWayArrow == null) {
        break missingId;
      }

      id = R.id.llBrokerageReceivable;
      LinearLayout llBrokerageReceivable = rootView.findViewById(id);
      if (llBrokerageReceivable == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.llRegion;
      LinearLayout llRegion = rootView.findViewById(id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.money_from_ll;
      LinearLayout moneyFromLl = rootView.findViewById(id);
      if (moneyFromLl == null) {
        break missingId;
      }

      id = R.id.show_dialog;
      ImageView showDialog = rootView.findViewById(id);
      if (showDialog == null) {
        break missingId;
      }

      id = R.id.split_propor_ll;
      LinearLayout splitProporLl = rootView.findViewById(id);
      if (splitProporLl == null) {
        break missingId;
      }

      // Lookups go in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.split_setting_title;
      TitleBar splitSettingTitle = rootView.findViewById(id);
      if (splitSettingTitle == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAchievementTime;
      TextView tvAchievementTime = rootView.findViewById(id);
      if (tvAchievementTime == null) {
        break missingId;
      }

      id = R.id.tvComputeType;
      TextView tvComputeType = rootView.findViewById(id);
      if (tvComputeType == null) {
        break missingId;
      }

      id = R.id.tvLargeArea;
      TextView tvLargeArea = rootView.findViewById(id);
      if (tvLargeArea == null) {
        break missingId;
      }

      id = R.id.tvReceivedSplitDetail;
      TextView tvReceivedSplitDetail = rootView.findViewById(id);
      if (tvReceivedSplitDetail == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument passed here is
      // non-null.
      return new ModuleMineAddAchievementSplitSettingLayoutBinding((RelativeLayout) rootView,
          cbReceivable, cbReceived, chooseAchieveFrom, chooseMoneyFrom, chooseSplitDistBelong,
          chooseSplitExample, chooseSplitMoney, chooseSplitPoint, chooseSplitStoreBelong,
          chooseSplitTleaderBelong, chooseSplitType, chooseSplitWay, ivAchievementTime,
          ivComputeType, ivFromTips, ivMoneyFromArrow, ivReceivedSplitDetail, ivSplitWayArrow,
          llBrokerageReceivable, llGroup, llRegion, moneyFromLl, showDialog, splitProporLl,
          splitSettingTitle, switchBtn, tv, tvAchievementTime, tvComputeType, tvLargeArea,
          tvReceivedSplitDetail, tvSave);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
