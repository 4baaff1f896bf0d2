/*
 * Holds the split detail screen's views: a LinearLayout root with a RecyclerView, a TitleBar and
 * two TextViews. Callers either inflate the layout or bind a view they already have, and both
 * paths end in bind. bind resolves the four children by ID in a fixed order and passes them to the
 * private constructor. The binding keeps no state beyond these final references and the root that
 * getRoot returns.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * The Binding implementation for module_mine_contract_split_detail_layout.xml.
 */
public final class ModuleMineContractSplitDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view to update by binding. This is a {@code RecyclerView}.
   */
  @NonNull
  public final RecyclerView rvSplitSettingDetail;

  /**
   * The view to update by binding. This is a {@code TitleBar}.
   */
  @NonNull
  public final TitleBar splitTitle;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvApprove;

  /**
   * The view to update by binding. This is a {@code TextView}.
   */
  @NonNull
  public final TextView tvDelete;

  private ModuleMineContractSplitDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSplitSettingDetail, @NonNull TitleBar splitTitle,
      @NonNull TextView tvApprove, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.rvSplitSettingDetail = rvSplitSettingDetail;
    this.splitTitle = splitTitle;
    this.tvApprove = tvApprove;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractSplitDetailLayoutBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // This uses a null parent and no attach, so the returned root is detached and the caller must
    // add it to a container.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ModuleMineContractSplitDetailLayoutBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView does the attaching when requested. Passing
    // true for attachToParent with a null parent therefore fails at addView.
    View root = layoutInflater.inflate(R.layout.module_mine_contract_split_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractSplitDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSplitSettingDetail;
      RecyclerView rvSplitSettingDetail = rootView.findViewById(id);
      if (rvSplitSettingDetail == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to TitleBar by this assignment. A view with
      // this ID of another class would throw ClassCastException rather than break to the
      // missing-ID path.
      id = R.id.split_title;
      TitleBar splitTitle = rootView.findViewById(id);
      if (splitTitle == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // This line is reached only after all four lookups return non-null. The root must be a
      // LinearLayout or the cast throws.
      return new ModuleMineContractSplitDetailLayoutBinding((LinearLayout) rootView,
          rvSplitSettingDetail, splitTitle, tvApprove, tvDelete);
    }
    // The message uses the full resource name of the ID held when the block was left, that is, the
    // first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
