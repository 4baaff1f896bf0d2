/*
 * Holds typed references to the views of the company rank fragment layout, so callers can reach
 * them without looking each one up again. The inflate overloads build the view tree from
 * module_mine_fragment_company_rank, optionally add it to a parent, and pass the root to bind.
 * bind looks up each required view by id in a fixed order inside a labelled block. It also wraps
 * the empty-state view in its own binding class, and builds the object only if every lookup
 * succeeds. The first failed lookup leaves the block, and a NullPointerException is thrown that
 * names that view's resource.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * Every field is final and set once by the private constructor, so instances can only come from
 * inflate or bind and never change which views they point to.
 */
public final class ModuleMineFragmentCompanyRankBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout; bind casts the view it is given, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View demandAddListBar;

  @NonNull
  public final View demandLookListBar;

  @NonNull
  public final View houseAddListBar;

  @NonNull
  public final View houseLookListBar;

  @NonNull
  public final LinearLayout llContainers;

  @NonNull
  public final LinearLayout llDepartLayout;

  @NonNull
  public final LinearLayout llDepartRatio;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRoundRatio;

  @NonNull
  public final LinearLayout llStaffLayout;

  /**
   * Unlike the other fields this is a nested binding, not a View; the views inside the empty-state
   * layout are reached through its own fields.
   */
  @NonNull
  public final ModuleMineStatisticsRankEmptyBinding rankEmptyLayout;

  @NonNull
  public final RelativeLayout rlDemandAdd;

  @NonNull
  public final RelativeLayout rlDemandLook;

  @NonNull
  public final RelativeLayout rlHouseAdd;

  @NonNull
  public final RelativeLayout rlHouseLook;

  @NonNull
  public final RelativeLayout rlSalary;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final View salaryListBar;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDemandAddList;

  @NonNull
  public final TextView tvDemandLookList;

  @NonNull
  public final TextView tvDepartBusinessName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHouseAddList;

  @NonNull
  public final TextView tvHouseLookList;

  @NonNull
  public final TextView tvSalaryList;

  /**
   * Private, so only bind creates instances; the parameter order here must match the argument
   * order of the call at the end of bind.
   */
  private ModuleMineFragmentCompanyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull View demandAddListBar, @NonNull View demandLookListBar,
      @NonNull View houseAddListBar, @NonNull View houseLookListBar,
      @NonNull LinearLayout llContainers, @NonNull LinearLayout llDepartLayout,
      @NonNull LinearLayout llDepartRatio, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llRoundRatio, @NonNull LinearLayout llStaffLayout,
      @NonNull ModuleMineStatisticsRankEmptyBinding rankEmptyLayout,
      @NonNull RelativeLayout rlDemandAdd, @NonNull RelativeLayout rlDemandLook,
      @NonNull RelativeLayout rlHouseAdd, @NonNull RelativeLayout rlHouseLook,
      @NonNull RelativeLayout rlSalary, @NonNull RecyclerView rvRankList,
      @NonNull View salaryListBar, @NonNull TextView tvBusinessName,
      @NonNull TextView tvDemandAddList, @NonNull TextView tvDemandLookList,
      @NonNull TextView tvDepartBusinessName, @NonNull TextView tvGroup,
      @NonNull TextView tvHouseAddList, @NonNull TextView tvHouseLookList,
      @NonNull TextView tvSalaryList) {
    this.rootView = rootView;
    this.demandAddListBar = demandAddListBar;
    this.demandLookListBar = demandLookListBar;
    this.houseAddListBar = houseAddListBar;
    this.houseLookListBar = houseLookListBar;
    this.llContainers = llContainers;
    this.llDepartLayout = llDepartLayout;
    this.llDepartRatio = llDepartRatio;
    this.llRank = llRank;
    this.llRoundRatio = llRoundRatio;
    this.llStaffLayout = llStaffLayout;
    this.rankEmptyLayout = rankEmptyLayout;
    this.rlDemandAdd = rlDemandAdd;
    this.rlDemandLook = rlDemandLook;
    this.rlHouseAdd = rlHouseAdd;
    this.rlHouseLook = rlHouseLook;
    this.rlSalary = rlSalary;
    this.rvRankList = rvRankList;
    this.salaryListBar = salaryListBar;
    this.tvBusinessName = tvBusinessName;
    this.tvDemandAddList = tvDemandAddList;
    this.tvDemandLookList = tvDemandLookList;
    this.tvDepartBusinessName = tvDepartBusinessName;
    this.tvGroup = tvGroup;
    this.tvHouseAddList = tvHouseAddList;
    this.tvHouseLookList = tvHouseLookList;
    this.tvSalaryList = tvSalaryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCompanyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout attributes
    // against, so those parameters are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCompanyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false. The inflater then returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.module_mine_fragment_company_rank, parent, false);
    if (attachToParent) {
      // Callers passing true for attachToParent must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing the exception is
    // thrown with the view already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCompanyRankBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if every view up to rvRankList is found but salary_list_bar is absent, id equals
    // R.id.salary_list_bar when control leaves the block, and the message names that resource.
    missingId: {
      id = R.id.demand_add_list_bar;
      // findViewById checks the root and all its descendants, so nesting depth in the layout does
      // not matter, only that each id appears somewhere under the root.
      View demandAddListBar = rootView.findViewById(id);
      if (demandAddListBar == null) {
        break missingId;
      }

      id = R.id.demand_look_list_bar;
      View demandLookListBar = rootView.findViewById(id);
      if (demandLookListBar == null) {
        break missingId;
      }

      id = R.id.house_add_list_bar;
      View houseAddListBar = rootView.findViewById(id);
      if (houseAddListBar == null) {
        break missingId;
      }

      id = R.id.house_look_list_bar;
      View houseLookListBar = rootView.findViewById(id);
      if (houseLookListBar == null) {
        break missingId;
      }

      id = R.id.llContainers;
      LinearLayout llContainers = rootView.findViewById(id);
      if (llContainers == null) {
        break missingId;
      }

      id = R.id.ll_depart_layout;
      LinearLayout llDepartLayout = rootView.findViewById(id);
      if (llDepartLayout == null) {
        break missingId;
      }

      id = R.id.llDepartRatio;
      LinearLayout llDepartRatio = rootView.findViewById(id);
      if (llDepartRatio == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.llRoundRatio;
      LinearLayout llRoundRatio = rootView.findViewById(id);
      if (llRoundRatio == null) {
        break missingId;
      }

      id = R.id.ll_staff_layout;
      LinearLayout llStaffLayout = rootView.findViewById(id);
      if (llStaffLayout == null) {
        break missingId;
      }

      id = R.id.rank_empty_layout;
      View rankEmptyLayout = rootView.findViewById(id);
      if (rankEmptyLayout == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding's bind before the remaining ids are
      // checked, so that call completes before any later lookup.
      ModuleMineStatisticsRankEmptyBinding binding_rankEmptyLayout = ModuleMineStatisticsRankEmptyBinding.bind(rankEmptyLayout);

      id = R.id.rlDemandAdd;
      RelativeLayout rlDemandAdd = rootView.findViewById(id);
      if (rlDemandAdd == null) {
        break missingId;
      }

      id = R.id.rlDemandLook;
      RelativeLayout rlDemandLook = rootView.findViewById(id);
      if (rlDemandLook == null) {
        break missingId;
      }

      id = R.id.rlHouseAdd;
      RelativeLayout rlHouseAdd = rootView.findViewById(id);
      if (rlHouseAdd == null) {
        break missingId;
      }

      id = R.id.rlHouseLook;
      RelativeLayout rlHouseLook = rootView.findViewById(id);
      if (rlHouseLook == null) {
        break missingId;
      }

      id = R.id.rlSalary;
      RelativeLayout rlSalary = rootView.findViewById(id);
      if (rlSalary == null) {
        break missingId;
      }

      id = R.id.rvRankList;
      RecyclerView rvRankList = rootView.findViewById(id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.salary_list_bar;
      View salaryListBar = rootView.findViewById(id);
      if (salaryListBar == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_demand_add_list;
      TextView tvDemandAddList = rootView.findViewById(id);
      if (tvDemandAddList == null) {
        break missingId;
      }

      id = R.id.tv_demand_look_list;
      TextView tvDemandLookList = rootView.findViewById(id);
      if (tvDemandLookList == null) {
        break missingId;
      }

      id = R.id.tvDepartBusinessName;
      TextView tvDepartBusinessName = rootView.findViewById(id);
      if (tvDepartBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_house_add_list;
      TextView tvHouseAddList = rootView.findViewById(id);
      if (tvHouseAddList == null) {
        break missingId;
      }

      id = R.id.tv_house_look_list;
      TextView tvHouseLookList = rootView.findViewById(id);
      if (tvHouseLookList == null) {
        break missingId;
      }

      id = R.id.tv_salary_list;
      TextView tvSalaryList = rootView.findViewById(id);
      if (tvSalaryList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, only once every lookup has passed, and the
      // arguments follow the constructor's parameter order.
      return new ModuleMineFragmentCompanyRankBinding((ConstraintLayout) rootView,
          demandAddListBar, demandLookListBar, houseAddListBar, houseLookListBar, llContainers,
          llDepartLayout, llDepartRatio, llRank, llRoundRatio, llStaffLayout,
          binding_rankEmptyLayout, rlDemandAdd, rlDemandLook, rlHouseAdd, rlHouseLook, rlSalary,
          rvRankList, salaryListBar, tvBusinessName, tvDemandAddList, tvDemandLookList,
          tvDepartBusinessName, tvGroup, tvHouseAddList, tvHouseLookList, tvSalaryList);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message shows the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
