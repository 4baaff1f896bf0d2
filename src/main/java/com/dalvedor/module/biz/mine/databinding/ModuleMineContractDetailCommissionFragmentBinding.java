/*
 * Wraps the inflated layout module_mine_contract_detail_commission_fragment in an object with one
 * typed final field per required child, so callers reach each child without repeated lookups. A
 * caller either inflates the layout through one of the two inflate overloads, both of which end in
 * bind, or passes an already inflated root straight to bind. bind looks up every child by id in a
 * fixed order and wraps the three included sub-layouts in their own binding classes. Only after
 * all of that does it call the private constructor, so an instance exists only when every child
 * was found. The first absent id ends the lookup with a NullPointerException naming that id's
 * resource.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * Every field is final and set once in the constructor, so the object reflects the view tree as it
 * stood at bind time; later changes to that tree are not tracked.
 */
public final class ModuleMineContractDetailCommissionFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout; bind casts the root it is given to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView addCommissionOrDeduct;

  /**
   * A nested binding rather than a view: its getRoot is the view found under
   * R.id.layoutBrokerageHead inside this tree, not a separately inflated copy.
   */
  @NonNull
  public final ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding layoutBrokerageHead;

  /**
   * Nested binding for the view found under R.id.layoutDeductCostHead; like layoutBrokerageHead,
   * it wraps a view that already sits in this tree.
   */
  @NonNull
  public final ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding layoutDeductCostHead;

  @NonNull
  public final LinearLayout llCommission;

  /**
   * Also a nested binding: bind passes the view carrying R.id.llCommissionEmpty to
   * ModuleMineContractCommissionNodateBinding.bind and stores the result.
   */
  @NonNull
  public final ModuleMineContractCommissionNodateBinding llCommissionEmpty;

  @NonNull
  public final MotionLayout mlTag;

  @NonNull
  public final RecyclerView rvContractCommission;

  /**
   * Typed only as View, so any widget class placed under R.id.slider2 satisfies the lookup.
   */
  @NonNull
  public final View slider2;

  @NonNull
  public final ShapeTextView tvPerformance;

  @NonNull
  public final TextView tvReceivableBrokerage;

  @NonNull
  public final TextView tvReceivableBrokerageTitle;

  @NonNull
  public final TextView tvReceivableDeduct;

  /**
   * Declared as AppCompatTextView, unlike most neighbouring text fields, so the view with this id
   * must be of that class; the assignment in bind checks this.
   */
  @NonNull
  public final AppCompatTextView tvReceivableDeductCost;

  @NonNull
  public final TextView tvReceivableDeductTitle;

  @NonNull
  public final TextView tvReceivedBrokerage;

  @NonNull
  public final AppCompatTextView tvReceivedBrokerageAmount;

  @NonNull
  public final TextView tvReceivedBrokerageTitle;

  @NonNull
  public final TextView tvReceivedDeduct;

  @NonNull
  public final AppCompatTextView tvReceivedDeductCost;

  @NonNull
  public final TextView tvReceivedDeductTitle;

  /**
   * Private so that the only way to get an instance is bind, which has checked every argument
   * before this runs; the constructor only stores them.
   */
  private ModuleMineContractDetailCommissionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView addCommissionOrDeduct,
      @NonNull ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding layoutBrokerageHead,
      @NonNull ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding layoutDeductCostHead,
      @NonNull LinearLayout llCommission,
      @NonNull ModuleMineContractCommissionNodateBinding llCommissionEmpty,
      @NonNull MotionLayout mlTag, @NonNull RecyclerView rvContractCommission,
      @NonNull View slider2, @NonNull ShapeTextView tvPerformance,
      @NonNull TextView tvReceivableBrokerage, @NonNull TextView tvReceivableBrokerageTitle,
      @NonNull TextView tvReceivableDeduct, @NonNull AppCompatTextView tvReceivableDeductCost,
      @NonNull TextView tvReceivableDeductTitle, @NonNull TextView tvReceivedBrokerage,
      @NonNull AppCompatTextView tvReceivedBrokerageAmount,
      @NonNull TextView tvReceivedBrokerageTitle, @NonNull TextView tvReceivedDeduct,
      @NonNull AppCompatTextView tvReceivedDeductCost,
      @NonNull TextView tvReceivedDeductTitle) {
    this.rootView = rootView;
    this.addCommissionOrDeduct = addCommissionOrDeduct;
    this.layoutBrokerageHead = layoutBrokerageHead;
    this.layoutDeductCostHead = layoutDeductCostHead;
    this.llCommission = llCommission;
    this.llCommissionEmpty = llCommissionEmpty;
    this.mlTag = mlTag;
    this.rvContractCommission = rvContractCommission;
    this.slider2 = slider2;
    this.tvPerformance = tvPerformance;
    this.tvReceivableBrokerage = tvReceivableBrokerage;
    this.tvReceivableBrokerageTitle = tvReceivableBrokerageTitle;
    this.tvReceivableDeduct = tvReceivableDeduct;
    this.tvReceivableDeductCost = tvReceivableDeductCost;
    this.tvReceivableDeductTitle = tvReceivableDeductTitle;
    this.tvReceivedBrokerage = tvReceivedBrokerage;
    this.tvReceivedBrokerageAmount = tvReceivedBrokerageAmount;
    this.tvReceivedBrokerageTitle = tvReceivedBrokerageTitle;
    this.tvReceivedDeduct = tvReceivedDeduct;
    this.tvReceivedDeductCost = tvReceivedDeductCost;
    this.tvReceivedDeductTitle = tvReceivedDeductTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static ModuleMineContractDetailCommissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static ModuleMineContractDetailCommissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attaching is always false here. This lets the inflater build layout
    // params that suit parent while still returning the inflated root itself, which bind needs.
    // Adding the view is left to the next step.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_commission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and binding an existing view share the same
    // lookups and the same failure behaviour.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids; the root itself must also be a
   * LinearLayout, but that cast is made only after every lookup has succeeded.
   */
  @NonNull
  public static ModuleMineContractDetailCommissionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. A failed lookup breaks out of this labeled block with id still
    // holding the value that was not found, and the code after the block reports it.
    missingId: {
      // findViewById searches the root and all its descendants and returns null for an id that is
      // not there. If the view has the id but is of another class, the assignment throws
      // ClassCastException before the null check runs.
      id = R.id.add_commission_or_deduct;
      ShapeTextView addCommissionOrDeduct = rootView.findViewById(id);
      if (addCommissionOrDeduct == null) {
        break missingId;
      }

      id = R.id.layoutBrokerageHead;
      // Looked up as a plain View and wrapped afterwards; the nested bind casts it to
      // LinearLayout, so the included layout's root must be one.
      View layoutBrokerageHead = rootView.findViewById(id);
      if (layoutBrokerageHead == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so if a later lookup fails this
      // object is thrown away along with the call.
      ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding binding_layoutBrokerageHead = ModuleMineContractDetailCommissionFragmentListBrokerageHeadBinding.bind(layoutBrokerageHead);

      id = R.id.layoutDeductCostHead;
      View layoutDeductCostHead = rootView.findViewById(id);
      if (layoutDeductCostHead == null) {
        break missingId;
      }
      // Same wrapping step as for layoutBrokerageHead: the nested bind requires this view to be a
      // LinearLayout.
      ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding binding_layoutDeductCostHead = ModuleMineContractDetailCommissionFragmentListDeductCostHeadBinding.bind(layoutDeductCostHead);

      id = R.id.llCommission;
      LinearLayout llCommission = rootView.findViewById(id);
      if (llCommission == null) {
        break missingId;
      }

      id = R.id.llCommissionEmpty;
      View llCommissionEmpty = rootView.findViewById(id);
      if (llCommissionEmpty == null) {
        break missingId;
      }
      // What this nested bind checks inside the view depends on
      // ModuleMineContractCommissionNodateBinding; any exception it throws propagates out of this
      // method.
      ModuleMineContractCommissionNodateBinding binding_llCommissionEmpty = ModuleMineContractCommissionNodateBinding.bind(llCommissionEmpty);

      id = R.id.mlTag;
      // Only found and stored; binding reads or changes no MotionLayout state.
      MotionLayout mlTag = rootView.findViewById(id);
      if (mlTag == null) {
        break missingId;
      }

      id = R.id.rvContractCommission;
      RecyclerView rvContractCommission = rootView.findViewById(id);
      if (rvContractCommission == null) {
        break missingId;
      }

      id = R.id.slider2;
      View slider2 = rootView.findViewById(id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.tvPerformance;
      ShapeTextView tvPerformance = rootView.findViewById(id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tvReceivableBrokerage;
      TextView tvReceivableBrokerage = rootView.findViewById(id);
      if (tvReceivableBrokerage == null) {
        break missingId;
      }

      id = R.id.tvReceivableBrokerageTitle;
      TextView tvReceivableBrokerageTitle = rootView.findViewById(id);
      if (tvReceivableBrokerageTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivableDeduct;
      TextView tvReceivableDeduct = rootView.findViewById(id);
      if (tvReceivableDeduct == null) {
        break missingId;
      }

      // The AppCompatTextView lookups need that class in the layout; a plain TextView under this
      // id fails at the assignment, not at the null check.
      id = R.id.tvReceivableDeductCost;
      AppCompatTextView tvReceivableDeductCost = rootView.findViewById(id);
      if (tvReceivableDeductCost == null) {
        break missingId;
      }

      id = R.id.tvReceivableDeductTitle;
      TextView tvReceivableDeductTitle = rootView.findViewById(id);
      if (tvReceivableDeductTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedBrokerage;
      TextView tvReceivedBrokerage = rootView.findViewById(id);
      if (tvReceivedBrokerage == null) {
        break missingId;
      }

      id = R.id.tvReceivedBrokerageAmount;
      AppCompatTextView tvReceivedBrokerageAmount = rootView.findViewById(id);
      if (tvReceivedBrokerageAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivedBrokerageTitle;
      TextView tvReceivedBrokerageTitle = rootView.findViewById(id);
      if (tvReceivedBrokerageTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedDeduct;
      TextView tvReceivedDeduct = rootView.findViewById(id);
      if (tvReceivedDeduct == null) {
        break missingId;
      }

      id = R.id.tvReceivedDeductCost;
      AppCompatTextView tvReceivedDeductCost = rootView.findViewById(id);
      if (tvReceivedDeductCost == null) {
        break missingId;
      }

      // Last of the twenty lookups; reaching the return below means every child was found.
      id = R.id.tvReceivedDeductTitle;
      TextView tvReceivedDeductTitle = rootView.findViewById(id);
      if (tvReceivedDeductTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a missing id is reported before a wrong root
      // type would surface as ClassCastException.
      return new ModuleMineContractDetailCommissionFragmentBinding((LinearLayout) rootView,
          addCommissionOrDeduct, binding_layoutBrokerageHead, binding_layoutDeductCostHead,
          llCommission, binding_llCommissionEmpty, mlTag, rvContractCommission, slider2,
          tvPerformance, tvReceivableBrokerage, tvReceivableBrokerageTitle, tvReceivableDeduct,
          tvReceivableDeductCost, tvReceivableDeductTitle, tvReceivedBrokerage,
          tvReceivedBrokerageAmount, tvReceivedBrokerageTitle, tvReceivedDeduct,
          tvReceivedDeductCost, tvReceivedDeductTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. For example, if both llCommission and slider2 are absent, only
    // llCommission is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
