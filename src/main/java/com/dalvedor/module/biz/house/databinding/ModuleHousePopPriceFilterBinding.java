/*
 * Binds the module_house_pop_price_filter layout: a LinearLayout root with two nested
 * LinearLayouts, four EditTexts, two RecyclerViews, two ShapeTextViews and a plain View. inflate
 * creates the view tree and hands its root to bind. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a LinearLayout and all eleven ids are present. bind performs
 * the lookups in a fixed order, stops at the first absent id and throws, so a returned instance
 * always has every field set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ModuleHousePopPriceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layout1 and layout2 come from the ids layout_1 and layout_2; ModuleHousePopAreaFilterBinding
   * also looks up layout_1 for its own layout1.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final EditText mEtMaxTotalPrice;

  @NonNull
  public final EditText mEtMaxUnitPrice;

  @NonNull
  public final EditText mEtMinTotalPrice;

  @NonNull
  public final EditText mEtMinUnitPrice;

  @NonNull
  public final RecyclerView mRvFilterPrice;

  @NonNull
  public final RecyclerView mRvFilterPriceChange;

  /**
   * The two action views are bound as ShapeTextView here, while ModuleHousePopAreaFilterBinding
   * binds the same ids as TextView. Any layout passed to this bind must therefore hold a
   * ShapeTextView under each of these ids.
   */
  @NonNull
  public final ShapeTextView mTvClearCondition;

  @NonNull
  public final ShapeTextView mTvConfirm;

  @NonNull
  public final View mViewEmpty;

  private ModuleHousePopPriceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull EditText mEtMaxTotalPrice, @NonNull EditText mEtMaxUnitPrice,
      @NonNull EditText mEtMinTotalPrice, @NonNull EditText mEtMinUnitPrice,
      @NonNull RecyclerView mRvFilterPrice, @NonNull RecyclerView mRvFilterPriceChange,
      @NonNull ShapeTextView mTvClearCondition, @NonNull ShapeTextView mTvConfirm,
      @NonNull View mViewEmpty) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.mEtMaxTotalPrice = mEtMaxTotalPrice;
    this.mEtMaxUnitPrice = mEtMaxUnitPrice;
    this.mEtMinTotalPrice = mEtMinTotalPrice;
    this.mEtMinUnitPrice = mEtMinUnitPrice;
    this.mRvFilterPrice = mRvFilterPrice;
    this.mRvFilterPriceChange = mRvFilterPriceChange;
    this.mTvClearCondition = mTvClearCondition;
    this.mTvConfirm = mTvConfirm;
    this.mViewEmpty = mViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHousePopPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHousePopPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.module_house_pop_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHousePopPriceFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      // The EditTexts are looked up max before min for total price, then max before min for unit
      // price, which fixes which one is named when several are absent.
      id = R.id.mEtMaxTotalPrice;
      EditText mEtMaxTotalPrice = rootView.findViewById(id);
      if (mEtMaxTotalPrice == null) {
        break missingId;
      }

      id = R.id.mEtMaxUnitPrice;
      EditText mEtMaxUnitPrice = rootView.findViewById(id);
      if (mEtMaxUnitPrice == null) {
        break missingId;
      }

      id = R.id.mEtMinTotalPrice;
      EditText mEtMinTotalPrice = rootView.findViewById(id);
      if (mEtMinTotalPrice == null) {
        break missingId;
      }

      id = R.id.mEtMinUnitPrice;
      EditText mEtMinUnitPrice = rootView.findViewById(id);
      if (mEtMinUnitPrice == null) {
        break missingId;
      }

      id = R.id.mRvFilterPrice;
      RecyclerView mRvFilterPrice = rootView.findViewById(id);
      if (mRvFilterPrice == null) {
        break missingId;
      }

      id = R.id.mRvFilterPriceChange;
      RecyclerView mRvFilterPriceChange = rootView.findViewById(id);
      if (mRvFilterPriceChange == null) {
        break missingId;
      }

      id = R.id.mTvClearCondition;
      // The ShapeTextView local type makes this lookup cast, so a plain TextView under
      // mTvClearCondition throws ClassCastException rather than the missing-id
      // NullPointerException.
      ShapeTextView mTvClearCondition = rootView.findViewById(id);
      if (mTvClearCondition == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      ShapeTextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mViewEmpty;
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      return new ModuleHousePopPriceFilterBinding((LinearLayout) rootView, layout1, layout2,
          mEtMaxTotalPrice, mEtMaxUnitPrice, mEtMinTotalPrice, mEtMinUnitPrice, mRvFilterPrice,
          mRvFilterPriceChange, mTvClearCondition, mTvConfirm, mViewEmpty);
    }
    // getResourceName converts the int id to package:id/name form, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
