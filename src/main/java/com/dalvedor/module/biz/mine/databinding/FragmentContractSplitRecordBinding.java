/*
 * Binds fragment_contract_split_record, which combines a nested binding for an included layout
 * with a RecyclerView and four TextViews. bind first finds the view under llEmpty and wraps it
 * through LayoutContractAchievementEmptyBinding.bind. It then looks up the remaining five ids in
 * order, and any null lookup aborts with that id's resource name.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class FragmentContractSplitRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutContractAchievementEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSplitName;

  @NonNull
  public final TextView tvSplitTime;

  @NonNull
  public final TextView tvSplitType;

  private FragmentContractSplitRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutContractAchievementEmptyBinding llEmpty, @NonNull RecyclerView rvList,
      @NonNull TextView tvAmount, @NonNull TextView tvSplitName, @NonNull TextView tvSplitTime,
      @NonNull TextView tvSplitType) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.tvAmount = tvAmount;
    this.tvSplitName = tvSplitName;
    this.tvSplitTime = tvSplitTime;
    this.tvSplitType = tvSplitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractSplitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractSplitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. The addView below attaches
    // the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contract_split_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractSplitRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llEmpty;
      // Typed as a plain View because it is only handed to the nested binding's bind. The null
      // check below runs first, so that call never receives a null root.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // This call runs before rvList and the TextViews are looked up, so if it throws, the later
      // lookups never run.
      LayoutContractAchievementEmptyBinding binding_llEmpty = LayoutContractAchievementEmptyBinding.bind(llEmpty);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSplitName;
      TextView tvSplitName = rootView.findViewById(id);
      if (tvSplitName == null) {
        break missingId;
      }

      id = R.id.tvSplitTime;
      TextView tvSplitTime = rootView.findViewById(id);
      if (tvSplitTime == null) {
        break missingId;
      }

      id = R.id.tvSplitType;
      TextView tvSplitType = rootView.findViewById(id);
      if (tvSplitType == null) {
        break missingId;
      }

      // Passes binding_llEmpty rather than the found view, so callers reach the included layout's
      // children through llEmpty instead of through this class.
      return new FragmentContractSplitRecordBinding((ConstraintLayout) rootView,
          binding_llEmpty, rvList, tvAmount, tvSplitName, tvSplitTime, tvSplitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
