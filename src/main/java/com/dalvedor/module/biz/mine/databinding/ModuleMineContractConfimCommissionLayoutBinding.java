/*
 * Inflates module_mine_contract_confim_commission_layout, rooted at a RelativeLayout, and binds
 * nine child views: a TitleBar, two RecyclerViews, four TextViews, a RelativeLayout and a plain
 * View. bind looks them up one by one from confim_house to view_1. Only a complete set yields a
 * binding; the first missing id is reported through a NullPointerException.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineContractConfimCommissionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confimHouse;

  @NonNull
  public final TitleBar confimTitle;

  @NonNull
  public final TextView customerConfim;

  /**
   * customerContentRecy and houseContentRecy sit beside customerNoSetting and houseNoSetting; all
   * four are required, so removing any of them from the layout makes bind fail.
   */
  @NonNull
  public final RecyclerView customerContentRecy;

  @NonNull
  public final TextView customerNoSetting;

  @NonNull
  public final RecyclerView houseContentRecy;

  @NonNull
  public final TextView houseNoSetting;

  /**
   * houseRl is a RelativeLayout container bound from id house_rl.
   */
  @NonNull
  public final RelativeLayout houseRl;

  /**
   * Typed as plain View, so any view class can carry id view_1 without a ClassCastException; the
   * underscore is dropped to form the field name.
   */
  @NonNull
  public final View view1;

  /**
   * The parameter order matches the call in bind; the RecyclerView and TextView parameters can be
   * swapped without a compile error, so any change must keep both lists aligned.
   */
  private ModuleMineContractConfimCommissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confimHouse, @NonNull TitleBar confimTitle,
      @NonNull TextView customerConfim, @NonNull RecyclerView customerContentRecy,
      @NonNull TextView customerNoSetting, @NonNull RecyclerView houseContentRecy,
      @NonNull TextView houseNoSetting, @NonNull RelativeLayout houseRl, @NonNull View view1) {
    this.rootView = rootView;
    this.confimHouse = confimHouse;
    this.confimTitle = confimTitle;
    this.customerConfim = customerConfim;
    this.customerContentRecy = customerContentRecy;
    this.customerNoSetting = customerNoSetting;
    this.houseContentRecy = houseContentRecy;
    this.houseNoSetting = houseNoSetting;
    this.houseRl = houseRl;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractConfimCommissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractConfimCommissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.module_mine_contract_confim_commission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractConfimCommissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed check exits this block with id still set; for example, if house_rl is missing, the
    // throw below names house_rl.
    missingId: {
      id = R.id.confim_house;
      TextView confimHouse = rootView.findViewById(id);
      if (confimHouse == null) {
        break missingId;
      }

      id = R.id.confim_title;
      TitleBar confimTitle = rootView.findViewById(id);
      if (confimTitle == null) {
        break missingId;
      }

      id = R.id.customer_confim;
      TextView customerConfim = rootView.findViewById(id);
      if (customerConfim == null) {
        break missingId;
      }

      id = R.id.customer_content_recy;
      RecyclerView customerContentRecy = rootView.findViewById(id);
      if (customerContentRecy == null) {
        break missingId;
      }

      id = R.id.customer_no_setting;
      TextView customerNoSetting = rootView.findViewById(id);
      if (customerNoSetting == null) {
        break missingId;
      }

      id = R.id.house_content_recy;
      RecyclerView houseContentRecy = rootView.findViewById(id);
      if (houseContentRecy == null) {
        break missingId;
      }

      id = R.id.house_no_setting;
      TextView houseNoSetting = rootView.findViewById(id);
      if (houseNoSetting == null) {
        break missingId;
      }

      id = R.id.house_rl;
      RelativeLayout houseRl = rootView.findViewById(id);
      if (houseRl == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ModuleMineContractConfimCommissionLayoutBinding((RelativeLayout) rootView,
          confimHouse, confimTitle, customerConfim, customerContentRecy, customerNoSetting,
          houseContentRecy, houseNoSetting, houseRl, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
