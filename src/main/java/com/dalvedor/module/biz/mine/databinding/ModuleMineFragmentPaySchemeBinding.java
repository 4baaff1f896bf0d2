/*
 * Binds the module_mine_fragment_pay_scheme layout: a FrameLayout root holding a button, a
 * CardView, two included sub-layouts, two ImageViews and five TextViews. The includes are exposed
 * as nested bindings, ModuleMineIncludePrepayBaseBinding and ModuleMineIncludePrepayCustomBinding,
 * built by passing each include's root to that binding's bind. inflate always ends in bind, which
 * runs the eleven lookups in field order and throws on the first missing ID, so a returned binding
 * has every field set.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentPaySchemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mBtOpen;

  @NonNull
  public final CardView mCardView;

  /**
   * Nested binding for the mIncludeBase include; the views inside it are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final ModuleMineIncludePrepayBaseBinding mIncludeBase;

  @NonNull
  public final ModuleMineIncludePrepayCustomBinding mIncludeCustom;

  @NonNull
  public final ImageView mIvPlanBg;

  @NonNull
  public final ImageView mIvRecommend;

  @NonNull
  public final TextView mTvMoney;

  @NonNull
  public final TextView mTvPlan;

  @NonNull
  public final TextView mTvPlanDescription;

  @NonNull
  public final TextView mTvUnit;

  @NonNull
  public final TextView mTvY;

  private ModuleMineFragmentPaySchemeBinding(@NonNull FrameLayout rootView,
      @NonNull Button mBtOpen, @NonNull CardView mCardView,
      @NonNull ModuleMineIncludePrepayBaseBinding mIncludeBase,
      @NonNull ModuleMineIncludePrepayCustomBinding mIncludeCustom, @NonNull ImageView mIvPlanBg,
      @NonNull ImageView mIvRecommend, @NonNull TextView mTvMoney, @NonNull TextView mTvPlan,
      @NonNull TextView mTvPlanDescription, @NonNull TextView mTvUnit, @NonNull TextView mTvY) {
    this.rootView = rootView;
    this.mBtOpen = mBtOpen;
    this.mCardView = mCardView;
    this.mIncludeBase = mIncludeBase;
    this.mIncludeCustom = mIncludeCustom;
    this.mIvPlanBg = mIvPlanBg;
    this.mIvRecommend = mIvRecommend;
    this.mTvMoney = mTvMoney;
    this.mTvPlan = mTvPlan;
    this.mTvPlanDescription = mTvPlanDescription;
    this.mTvUnit = mTvUnit;
    this.mTvY = mTvY;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentPaySchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentPaySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then attaches through addView only on request; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.module_mine_fragment_pay_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentPaySchemeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id set to that view's ID, skipping
    // construction and going straight to the throw.
    missingId: {
      id = R.id.mBtOpen;
      Button mBtOpen = rootView.findViewById(id);
      if (mBtOpen == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mIncludeBase;
      // Included layouts are fetched as plain View and handed to the nested binding; that nested
      // bind is called at once, before the later lookups in this method run.
      View mIncludeBase = rootView.findViewById(id);
      if (mIncludeBase == null) {
        break missingId;
      }
      ModuleMineIncludePrepayBaseBinding binding_mIncludeBase = ModuleMineIncludePrepayBaseBinding.bind(mIncludeBase);

      id = R.id.mIncludeCustom;
      View mIncludeCustom = rootView.findViewById(id);
      if (mIncludeCustom == null) {
        break missingId;
      }
      // Same pattern as the base include: the include's root is looked up first, then wrapped by
      // the custom prepay binding.
      ModuleMineIncludePrepayCustomBinding binding_mIncludeCustom = ModuleMineIncludePrepayCustomBinding.bind(mIncludeCustom);

      id = R.id.mIvPlanBg;
      ImageView mIvPlanBg = rootView.findViewById(id);
      if (mIvPlanBg == null) {
        break missingId;
      }

      id = R.id.mIvRecommend;
      ImageView mIvRecommend = rootView.findViewById(id);
      if (mIvRecommend == null) {
        break missingId;
      }

      id = R.id.mTvMoney;
      TextView mTvMoney = rootView.findViewById(id);
      if (mTvMoney == null) {
        break missingId;
      }

      id = R.id.mTvPlan;
      TextView mTvPlan = rootView.findViewById(id);
      if (mTvPlan == null) {
        break missingId;
      }

      id = R.id.mTvPlanDescription;
      TextView mTvPlanDescription = rootView.findViewById(id);
      if (mTvPlanDescription == null) {
        break missingId;
      }

      id = R.id.mTvUnit;
      TextView mTvUnit = rootView.findViewById(id);
      if (mTvUnit == null) {
        break missingId;
      }

      id = R.id.mTvY;
      TextView mTvY = rootView.findViewById(id);
      if (mTvY == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all eleven
      // lookups succeed.
      return new ModuleMineFragmentPaySchemeBinding((FrameLayout) rootView, mBtOpen, mCardView,
          binding_mIncludeBase, binding_mIncludeCustom, mIvPlanBg, mIvRecommend, mTvMoney, mTvPlan,
          mTvPlanDescription, mTvUnit, mTvY);
    }
    // Only reached after a break; the message carries the resource name of the first ID that was
    // not found, for example one ending in id/mTvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
