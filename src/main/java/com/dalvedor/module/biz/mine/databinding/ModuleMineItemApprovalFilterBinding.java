/*
 * Binds the layout module_mine_item_approval_filter to its LinearLayout root and its single
 * TextView, mTvType. inflate creates the layout and calls bind, which throws if that one child is
 * missing.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemApprovalFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvType;

  /**
   * Private; bind only calls it once mTvType has been found.
   */
  private ModuleMineItemApprovalFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemApprovalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemApprovalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning parent; the root is added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_item_approval_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child there is no labeled block: the lookup result is checked directly and the
   * exception is thrown on the spot.
   */
  @NonNull
  public static ModuleMineItemApprovalFilterBinding bind(@NonNull View rootView) {
    int id = R.id.mTvType;
    TextView mTvType = rootView.findViewById(id);
    if (mTvType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the root itself to be a LinearLayout; any other type throws
    // ClassCastException.
    return new ModuleMineItemApprovalFilterBinding((LinearLayout) rootView, mTvType);
  }
}
