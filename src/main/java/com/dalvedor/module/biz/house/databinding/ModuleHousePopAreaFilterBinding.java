/*
 * Binds the module_house_pop_area_filter layout, whose LinearLayout root holds a nested
 * LinearLayout, two EditTexts, a RecyclerView, four TextViews and a plain View. Both inflate
 * overloads funnel into bind, so every way of obtaining an instance runs the same nine lookups.
 * bind checks them in field order and returns an instance only when all nine are present, throwing
 * otherwise. The fields are final and public, so callers read and configure the views directly but
 * cannot replace them.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHousePopAreaFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the id layout_1; the field name drops the underscore, so match on layout_1 when
   * editing the layout file.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final EditText mEtMaxArea;

  @NonNull
  public final EditText mEtMinArea;

  @NonNull
  public final RecyclerView mRvFilterArea;

  @NonNull
  public final TextView mTvClearCondition;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final View mViewEmpty;

  @NonNull
  public final TextView tvAreaText;

  @NonNull
  public final TextView tvUseArea;

  private ModuleHousePopAreaFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout1, @NonNull EditText mEtMaxArea, @NonNull EditText mEtMinArea,
      @NonNull RecyclerView mRvFilterArea, @NonNull TextView mTvClearCondition,
      @NonNull TextView mTvConfirm, @NonNull View mViewEmpty, @NonNull TextView tvAreaText,
      @NonNull TextView tvUseArea) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.mEtMaxArea = mEtMaxArea;
    this.mEtMinArea = mEtMinArea;
    this.mRvFilterArea = mRvFilterArea;
    this.mTvClearCondition = mTvClearCondition;
    this.mTvConfirm = mTvConfirm;
    this.mViewEmpty = mViewEmpty;
    this.tvAreaText = tvAreaText;
    this.tvUseArea = tvUseArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHousePopAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHousePopAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching happens
    // separately so that bind always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.module_house_pop_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHousePopAreaFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so the throw after the block reports exactly the
    // id whose lookup returned null. For example, an absent mEtMinArea is reported even when
    // tvUseArea is absent too.
    missingId: {
      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.mEtMaxArea;
      // Assigning to an EditText local casts the result, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id message.
      EditText mEtMaxArea = rootView.findViewById(id);
      if (mEtMaxArea == null) {
        break missingId;
      }

      id = R.id.mEtMinArea;
      EditText mEtMinArea = rootView.findViewById(id);
      if (mEtMinArea == null) {
        break missingId;
      }

      id = R.id.mRvFilterArea;
      RecyclerView mRvFilterArea = rootView.findViewById(id);
      if (mRvFilterArea == null) {
        break missingId;
      }

      id = R.id.mTvClearCondition;
      TextView mTvClearCondition = rootView.findViewById(id);
      if (mTvClearCondition == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mViewEmpty;
      View mViewEmpty = rootView.findViewById(id);
      if (mViewEmpty == null) {
        break missingId;
      }

      id = R.id.tvAreaText;
      TextView tvAreaText = rootView.findViewById(id);
      if (tvAreaText == null) {
        break missingId;
      }

      id = R.id.tvUseArea;
      TextView tvUseArea = rootView.findViewById(id);
      if (tvUseArea == null) {
        break missingId;
      }

      return new ModuleHousePopAreaFilterBinding((LinearLayout) rootView, layout1, mEtMaxArea,
          mEtMinArea, mRvFilterArea, mTvClearCondition, mTvConfirm, mViewEmpty, tvAreaText,
          tvUseArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
