/*
 * Inflates or wraps the shop selection item layout and exposes its LinearLayout root, a
 * ConstraintLayout title area, a RecyclerView and a TextView. Either inflate overload inflates the
 * layout without attaching, adds it to the parent only when asked, and hands it to bind. bind
 * looks the three children up in order and throws NullPointerException with the resource name of
 * the first one it cannot find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemSelectShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * The RecyclerView is handed out as found. No adapter or layout manager is set here, so the
   * caller has to attach both before the list can lay out items.
   */
  @NonNull
  public final RecyclerView mRvStaff;

  @NonNull
  public final TextView mTvShopName;

  private ModuleHouseItemSelectShopBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvStaff,
      @NonNull TextView mTvShopName) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvStaff = mRvStaff;
    this.mTvShopName = mTvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_item_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemSelectShopBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup so the exception after the block can name it. If
    // mClTitle and mRvStaff exist but mTvShopName does not, the message names mTvShopName.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = rootView.findViewById(id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvStaff;
      RecyclerView mRvStaff = rootView.findViewById(id);
      if (mRvStaff == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = rootView.findViewById(id);
      if (mTvShopName == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; otherwise ClassCastException
      // is thrown here.
      return new ModuleHouseItemSelectShopBinding((LinearLayout) rootView, mClTitle, mRvStaff,
          mTvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
