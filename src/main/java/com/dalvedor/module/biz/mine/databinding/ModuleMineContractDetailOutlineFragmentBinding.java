/*
 * Wraps the inflated layout module_mine_contract_detail_outline_fragment in an object with
 * thirty-two typed final references to its children. None of them are nested bindings. Both
 * inflate overloads hand the new root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that resource. Only after every lookup succeeds does
 * it cast the root and call the private constructor, so no half-filled instance is ever created.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * The fields are final and filled once from bind's lookups, so each one refers to the view that
 * held its id at bind time.
 */
public final class ModuleMineContractDetailOutlineFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final TextView businessText;

  @NonNull
  public final TextView businessType;

  /**
   * One of two ImageView fields; the view found under R.id.calculator_image must be an ImageView
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ImageView calculatorImage;

  @NonNull
  public final TextView contractMoney;

  @NonNull
  public final TextView contractMoneyNum;

  @NonNull
  public final TextView contractProcessTitle;

  @NonNull
  public final TextView goToFind;

  /**
   * A ConstraintLayout from androidx, so the container under R.id.house_container must be that
   * class, not some other ViewGroup.
   */
  @NonNull
  public final ConstraintLayout houseContainer;

  @NonNull
  public final TextView houseNum;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final ImageView ivHouseArrow;

  @NonNull
  public final TextView latestInfo;

  /**
   * Held as a LinearLayout; the lookup fails with ClassCastException if the layout puts another
   * view class under R.id.llContractFile.
   */
  @NonNull
  public final LinearLayout llContractFile;

  @NonNull
  public final TextView registerPerson;

  @NonNull
  public final TextView registerText;

  /**
   * The field name follows the id regitser_time letter for letter, as does regitserTimeText with
   * regitser_time_text.
   */
  @NonNull
  public final TextView regitserTime;

  @NonNull
  public final TextView regitserTimeText;

  /**
   * The RecyclerView is only stored here; no adapter or layout manager is set while binding.
   */
  @NonNull
  public final RecyclerView rvContractProcess;

  @NonNull
  public final TextView signPerson;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView signTimeText;

  @NonNull
  public final TextView systemNum;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvContractCount;

  @NonNull
  public final TextView tvFileState;

  /**
   * ShapeTextView comes from the module_common ui package; this id and tvType must both use that
   * class.
   */
  @NonNull
  public final ShapeTextView tvRate;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ShapeTextView tvType;

  /**
   * Private so that bind is the only caller; every argument has already passed its null check by
   * the time it arrives.
   */
  private ModuleMineContractDetailOutlineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basicInfo, @NonNull TextView businessText, @NonNull TextView businessType,
      @NonNull ImageView calculatorImage, @NonNull TextView contractMoney,
      @NonNull TextView contractMoneyNum, @NonNull TextView contractProcessTitle,
      @NonNull TextView goToFind, @NonNull ConstraintLayout houseContainer,
      @NonNull TextView houseNum, @NonNull TextView houseText, @NonNull ImageView ivHouseArrow,
      @NonNull TextView latestInfo, @NonNull LinearLayout llContractFile,
      @NonNull TextView registerPerson, @NonNull TextView registerText,
      @NonNull TextView regitserTime, @NonNull TextView regitserTimeText,
      @NonNull RecyclerView rvContractProcess, @NonNull TextView signPerson,
      @NonNull TextView signText, @NonNull TextView signTime, @NonNull TextView signTimeText,
      @NonNull TextView systemNum, @NonNull TextView systemText, @NonNull TextView tvCommunity,
      @NonNull TextView tvContractCount, @NonNull TextView tvFileState,
      @NonNull ShapeTextView tvRate, @NonNull TextView tvRoom, @NonNull TextView tvStatus,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.businessText = businessText;
    this.businessType = businessType;
    this.calculatorImage = calculatorImage;
    this.contractMoney = contractMoney;
    this.contractMoneyNum = contractMoneyNum;
    this.contractProcessTitle = contractProcessTitle;
    this.goToFind = goToFind;
    this.houseContainer = houseContainer;
    this.houseNum = houseNum;
    this.houseText = houseText;
    this.ivHouseArrow = ivHouseArrow;
    this.latestInfo = latestInfo;
    this.llContractFile = llContractFile;
    this.registerPerson = registerPerson;
    this.registerText = registerText;
    this.regitserTime = regitserTime;
    this.regitserTimeText = regitserTimeText;
    this.rvContractProcess = rvContractProcess;
    this.signPerson = signPerson;
    this.signText = signText;
    this.signTime = signTime;
    this.signTimeText = signTimeText;
    this.systemNum = systemNum;
    this.systemText = systemText;
    this.tvCommunity = tvCommunity;
    this.tvContractCount = tvContractCount;
    this.tvFileState = tvFileState;
    this.tvRate = tvRate;
    this.tvRoom = tvRoom;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  /**
   * Returns the stored root as a LinearLayout, so callers need no cast when placing it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ModuleMineContractDetailOutlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ModuleMineContractDetailOutlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching even when a parent is given. The inflater therefore returns
    // the new root itself, with layout params built for parent, and the decision to attach is left
    // to the check below.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_outline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads converge here, so inflation shares bind's lookups and its exception
    // on a missing child.
    return bind(root);
  }

  /**
   * Needs a root whose subtree contains all thirty-two ids; the root must also be a LinearLayout,
   * but that is checked only by the cast after the lookups.
   */
  @NonNull
  public static ModuleMineContractDetailOutlineFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break out of this labeled block leaves id holding the
    // value that was not found, ready for the message below.
    missingId: {
      // Field names are the camel-case form of snake_case ids, such as basic_info giving
      // basicInfo, while camel-case ids like tvRate keep their own spelling.
      id = R.id.basic_info;
      TextView basicInfo = rootView.findViewById(id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.business_text;
      TextView businessText = rootView.findViewById(id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.business_type;
      TextView businessType = rootView.findViewById(id);
      if (businessType == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants. A null result means the id is absent,
      // while a view of the wrong class throws ClassCastException at this assignment instead.
      id = R.id.calculator_image;
      ImageView calculatorImage = rootView.findViewById(id);
      if (calculatorImage == null) {
        break missingId;
      }

      id = R.id.contract_money;
      TextView contractMoney = rootView.findViewById(id);
      if (contractMoney == null) {
        break missingId;
      }

      id = R.id.contract_money_num;
      TextView contractMoneyNum = rootView.findViewById(id);
      if (contractMoneyNum == null) {
        break missingId;
      }

      id = R.id.contract_process_title;
      TextView contractProcessTitle = rootView.findViewById(id);
      if (contractProcessTitle == null) {
        break missingId;
      }

      id = R.id.go_to_find;
      TextView goToFind = rootView.findViewById(id);
      if (goToFind == null) {
        break missingId;
      }

      // Because ConstraintLayout is a ViewGroup, its own children also fall inside the
      // findViewById search, so ids under it can be found from the root.
      id = R.id.house_container;
      ConstraintLayout houseContainer = rootView.findViewById(id);
      if (houseContainer == null) {
        break missingId;
      }

      id = R.id.house_num;
      TextView houseNum = rootView.findViewById(id);
      if (houseNum == null) {
        break missingId;
      }

      id = R.id.house_text;
      TextView houseText = rootView.findViewById(id);
      if (houseText == null) {
        break missingId;
      }

      // If the id is present but the view is not an ImageView, the assignment throws
      // ClassCastException and the missing-id message below is never reached.
      id = R.id.ivHouseArrow;
      ImageView ivHouseArrow = rootView.findViewById(id);
      if (ivHouseArrow == null) {
        break missingId;
      }

      id = R.id.latest_info;
      TextView latestInfo = rootView.findViewById(id);
      if (latestInfo == null) {
        break missingId;
      }

      id = R.id.llContractFile;
      LinearLayout llContractFile = rootView.findViewById(id);
      if (llContractFile == null) {
        break missingId;
      }

      id = R.id.register_person;
      TextView registerPerson = rootView.findViewById(id);
      if (registerPerson == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.regitser_time;
      TextView regitserTime = rootView.findViewById(id);
      if (regitserTime == null) {
        break missingId;
      }

      id = R.id.regitser_time_text;
      TextView regitserTimeText = rootView.findViewById(id);
      if (regitserTimeText == null) {
        break missingId;
      }

      // The lookups run strictly in this order, so when several ids are absent, the message names
      // whichever comes first in this sequence.
      id = R.id.rv_contract_process;
      RecyclerView rvContractProcess = rootView.findViewById(id);
      if (rvContractProcess == null) {
        break missingId;
      }

      id = R.id.sign_person;
      TextView signPerson = rootView.findViewById(id);
      if (signPerson == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.sign_time_text;
      TextView signTimeText = rootView.findViewById(id);
      if (signTimeText == null) {
        break missingId;
      }

      id = R.id.system_num;
      TextView systemNum = rootView.findViewById(id);
      if (systemNum == null) {
        break missingId;
      }

      id = R.id.system_text;
      TextView systemText = rootView.findViewById(id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvContractCount;
      TextView tvContractCount = rootView.findViewById(id);
      if (tvContractCount == null) {
        break missingId;
      }

      id = R.id.tvFileState;
      TextView tvFileState = rootView.findViewById(id);
      if (tvFileState == null) {
        break missingId;
      }

      id = R.id.tvRate;
      ShapeTextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last of the thirty-two lookups; getting past this check means all children exist.
      id = R.id.tvType;
      ShapeTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is reported before a root of the wrong
      // class could raise ClassCastException.
      return new ModuleMineContractDetailOutlineFragmentBinding((LinearLayout) rootView, basicInfo,
          businessText, businessType, calculatorImage, contractMoney, contractMoneyNum,
          contractProcessTitle, goToFind, houseContainer, houseNum, houseText, ivHouseArrow,
          latestInfo, llContractFile, registerPerson, registerText, regitserTime, regitserTimeText,
          rvContractProcess, signPerson, signText, signTime, signTimeText, systemNum, systemText,
          tvCommunity, tvContractCount, tvFileState, tvRate, tvRoom, tvStatus, tvType);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name; for example, a layout lacking both house_num and tv_room... rather, lacking
    // both house_num and tvRoom reports house_num, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract instead of handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
