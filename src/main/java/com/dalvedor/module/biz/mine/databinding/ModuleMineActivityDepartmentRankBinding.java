/*
 * Gives typed access to module_mine_activity_department_rank: a ConstraintLayout root with a
 * NoScrollViewPager, two TextViews, a View and a LinearLayout. Both inflate methods produce a root
 * and pass it to bind. bind looks up the five IDs in a fixed order and builds the binding only
 * when all of them exist. Each field then stays final for the life of the binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;

public final class ModuleMineActivityDepartmentRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager mRankViewPager;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvStaff;

  /**
   * view1 accepts any view class, while viewl1 must be a LinearLayout or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewl1;

  private ModuleMineActivityDepartmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager mRankViewPager, @NonNull TextView tvDepartment,
      @NonNull TextView tvStaff, @NonNull View view1, @NonNull LinearLayout viewl1) {
    this.rootView = rootView;
    this.mRankViewPager = mRankViewPager;
    this.tvDepartment = tvDepartment;
    this.tvStaff = tvStaff;
    this.view1 = view1;
    this.viewl1 = viewl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityDepartmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityDepartmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.module_mine_activity_department_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityDepartmentRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    // The lookup order decides what is reported. If tv_department and tv_staff are both absent, id
    // stops at tv_department and only that name appears in the message.
    missingId: {
      id = R.id.mRankViewPager;
      NoScrollViewPager mRankViewPager = rootView.findViewById(id);
      if (mRankViewPager == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewl1;
      LinearLayout viewl1 = rootView.findViewById(id);
      if (viewl1 == null) {
        break missingId;
      }

      return new ModuleMineActivityDepartmentRankBinding((ConstraintLayout) rootView,
          mRankViewPager, tvDepartment, tvStaff, view1, viewl1);
    }
    // Converts the numeric ID into its resource name, so the exception message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
