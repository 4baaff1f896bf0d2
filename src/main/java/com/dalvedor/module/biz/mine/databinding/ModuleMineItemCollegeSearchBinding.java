/*
 * Binds the module_mine_item_college_search layout, a RelativeLayout root holding the ImageView
 * mIvDelete and the TextView mTvKeyword. Both inflate overloads lead into bind, which requires
 * both views and reports the first absent id through a NullPointerException.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemCollegeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final TextView mTvKeyword;

  /**
   * Private, so instances come only from bind and both fields are known to be non-null.
   */
  private ModuleMineItemCollegeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mIvDelete, @NonNull TextView mTvKeyword) {
    this.rootView = rootView;
    this.mIvDelete = mIvDelete;
    this.mTvKeyword = mTvKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemCollegeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemCollegeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done with addView below, which keeps the returned root as the
    // view that bind inspects.
    View root = inflater.inflate(R.layout.module_mine_item_college_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemCollegeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // mIvDelete is checked first, so if both views are absent the message names mIvDelete.
      id = R.id.mIvDelete;
      ImageView mIvDelete = (ImageView) rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mTvKeyword;
      TextView mTvKeyword = (TextView) rootView.findViewById(id);
      if (mTvKeyword == null) {
        break missingId;
      }

      return new ModuleMineItemCollegeSearchBinding((RelativeLayout) rootView, mIvDelete,
          mTvKeyword);
    }
    // getResourceName gives the readable resource name of the id, so the message points to the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
