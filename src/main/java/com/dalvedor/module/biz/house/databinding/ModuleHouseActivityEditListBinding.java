/*
 * Binds the layout module_house_activity_edit_list, a ConstraintLayout root holding a TextView, a
 * RecyclerView, a TitleBar and a plain View, to typed fields. Both inflate methods end in bind,
 * which checks the four ids in order and throws a NullPointerException naming the first missing
 * one. Every field of a built instance is therefore set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityEditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBtAddHouse;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not what kind of
   * view it is.
   */
  @NonNull
  public final View mViewHeadLine;

  private ModuleHouseActivityEditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mBtAddHouse, @NonNull RecyclerView mRvList, @NonNull TitleBar mTitleBar,
      @NonNull View mViewHeadLine) {
    this.rootView = rootView;
    this.mBtAddHouse = mBtAddHouse;
    this.mRvList = mRvList;
    this.mTitleBar = mTitleBar;
    this.mViewHeadLine = mViewHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent fails in addView, so pass a parent whenever attaching.
   */
  @NonNull
  public static ModuleHouseActivityEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_activity_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityEditListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it still names the view that was not found.
    missingId: {
      id = R.id.mBtAddHouse;
      TextView mBtAddHouse = rootView.findViewById(id);
      if (mBtAddHouse == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = rootView.findViewById(id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mViewHeadLine;
      View mViewHeadLine = rootView.findViewById(id);
      if (mViewHeadLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; mBtAddHouse is stored as a
      // TextView, matching its declared type.
      return new ModuleHouseActivityEditListBinding((ConstraintLayout) rootView, mBtAddHouse,
          mRvList, mTitleBar, mViewHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
