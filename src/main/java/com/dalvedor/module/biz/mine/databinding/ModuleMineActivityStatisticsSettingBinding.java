/*
 * Gives typed access to the views of the module_mine_activity_statistics_setting layout: a
 * ConstraintLayout root with a Button, a SwitchOvalButton, three TextViews, a RecyclerView and a
 * TitleBar. The inflate overloads create the tree and pass it to bind. Only bind calls the private
 * constructor; it resolves all seven children by id and hands them over only when none is null.
 * Otherwise it throws a NullPointerException that names the first missing id, so callers never see
 * a partially filled binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityStatisticsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettingOk;

  /**
   * bind assigns the lookup result to this type, so the view with id mSwitchScope must be a
   * SwitchOvalButton or a subclass of it.
   */
  @NonNull
  public final SwitchOvalButton mSwitchScope;

  @NonNull
  public final TextView mTvScope;

  @NonNull
  public final TextView mTvScopeTitle;

  @NonNull
  public final RecyclerView rlSettingItem;

  @NonNull
  public final TitleBar settingTitleBar;

  @NonNull
  public final TextView tvFourItems;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ModuleMineActivityStatisticsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingOk, @NonNull SwitchOvalButton mSwitchScope,
      @NonNull TextView mTvScope, @NonNull TextView mTvScopeTitle,
      @NonNull RecyclerView rlSettingItem, @NonNull TitleBar settingTitleBar,
      @NonNull TextView tvFourItems) {
    this.rootView = rootView;
    this.btnSettingOk = btnSettingOk;
    this.mSwitchScope = mSwitchScope;
    this.mTvScope = mTvScope;
    this.mTvScopeTitle = mTvScopeTitle;
    this.rlSettingItem = rlSettingItem;
    this.settingTitleBar = settingTitleBar;
    this.tvFourItems = tvFourItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityStatisticsSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not applied
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityStatisticsSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView branch below, not by the inflater.
    View root = inflater.inflate(R.layout.module_mine_activity_statistics_setting, parent, false);
    // If this is true with a null parent, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityStatisticsSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Seven checks in fixed order, from btn_setting_ok to tv_four_items; e.g. when both mTvScope
    // and tv_four_items are missing, the block exits at the third check and only mTvScope is
    // reported.
    missingId: {
      id = R.id.btn_setting_ok;
      Button btnSettingOk = rootView.findViewById(id);
      if (btnSettingOk == null) {
        break missingId;
      }

      id = R.id.mSwitchScope;
      // The generic lookup is cast to SwitchOvalButton on assignment and throws ClassCastException
      // if the view has another class.
      SwitchOvalButton mSwitchScope = rootView.findViewById(id);
      if (mSwitchScope == null) {
        break missingId;
      }

      id = R.id.mTvScope;
      TextView mTvScope = rootView.findViewById(id);
      if (mTvScope == null) {
        break missingId;
      }

      id = R.id.mTvScopeTitle;
      TextView mTvScopeTitle = rootView.findViewById(id);
      if (mTvScopeTitle == null) {
        break missingId;
      }

      id = R.id.rlSettingItem;
      RecyclerView rlSettingItem = rootView.findViewById(id);
      if (rlSettingItem == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      TitleBar settingTitleBar = rootView.findViewById(id);
      if (settingTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_four_items;
      TextView tvFourItems = rootView.findViewById(id);
      if (tvFourItems == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast requires a ConstraintLayout
      // root.
      return new ModuleMineActivityStatisticsSettingBinding((ConstraintLayout) rootView, btnSettingOk,
          mSwitchScope, mTvScope, mTvScopeTitle, rlSettingItem, settingTitleBar, tvFourItems);
    }
    // id holds the value from the lookup that failed, which turns into a readable resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
