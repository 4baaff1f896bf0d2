/*
 * Holds typed references to the floor plan screen's views. inflate builds the view tree from the
 * activity_house_activity_floor_plan layout and hands its root to bind. bind looks up each of the
 * thirteen child views by id and passes them, with the root, to the private constructor. When a
 * view is absent, bind throws a NullPointerException naming the first missing id, so every field
 * of a returned instance is non-null. The root must be a LinearLayout, because bind casts it only
 * after all lookups have succeeded.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityHouseActivityFloorPlanBinding implements ViewBinding {
  /**
   * The layout root itself, kept apart from the child fields and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApartmentBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllContainer;

  @NonNull
  public final LinearLayout llApartmentContainer;

  @NonNull
  public final LinearLayout llPublicBuilding;

  @NonNull
  public final RelativeLayout rlCommunityApartmentList;

  @NonNull
  public final RelativeLayout rlFApartmentList;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvCommunityFloor;

  @NonNull
  public final TextView tvOnlyApartment;

  @NonNull
  public final View vApartmentBar;

  @NonNull
  public final View vCommunityApartmentBar;

  /**
   * Typed as NoScrollViewPager, so the view found under this id must be that class or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final NoScrollViewPager vpFloorPlan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityHouseActivityFloorPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApartmentBack, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAllContainer, @NonNull LinearLayout llApartmentContainer,
      @NonNull LinearLayout llPublicBuilding, @NonNull RelativeLayout rlCommunityApartmentList,
      @NonNull RelativeLayout rlFApartmentList, @NonNull TextView tvApartment,
      @NonNull TextView tvCommunityFloor, @NonNull TextView tvOnlyApartment,
      @NonNull View vApartmentBar, @NonNull View vCommunityApartmentBar,
      @NonNull NoScrollViewPager vpFloorPlan) {
    this.rootView = rootView;
    this.ivApartmentBack = ivApartmentBack;
    this.ivBack = ivBack;
    this.llAllContainer = llAllContainer;
    this.llApartmentContainer = llApartmentContainer;
    this.llPublicBuilding = llPublicBuilding;
    this.rlCommunityApartmentList = rlCommunityApartmentList;
    this.rlFApartmentList = rlFApartmentList;
    this.tvApartment = tvApartment;
    this.tvCommunityFloor = tvCommunityFloor;
    this.tvOnlyApartment = tvOnlyApartment;
    this.vApartmentBar = vApartmentBar;
    this.vCommunityApartmentBar = vCommunityApartmentBar;
    this.vpFloorPlan = vpFloorPlan;
  }

  /**
   * Returns the LinearLayout that bind received, not any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root is
   * left detached.
   */
  @NonNull
  public static ActivityHouseActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static ActivityHouseActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater create layout params for the root
    // without attaching it. The inflater then returns the layout's own root rather than the
    // parent, which bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_house_activity_floor_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent child and ClassCastException if rootView is not a
   * LinearLayout. findViewById also checks rootView itself, so a root carrying a required id
   * satisfies that lookup.
   */
  @NonNull
  public static ActivityHouseActivityFloorPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.ivApartmentBack;
      ImageView ivApartmentBack = rootView.findViewById(id);
      if (ivApartmentBack == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure. For example, if ivApartmentBack
      // is found but ivBack is not, id still holds the ivBack id when control leaves the block, so
      // the message names ivBack and no later view is checked.
      id = com.dalvedor.module.biz.demand.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llAllContainer;
      LinearLayout llAllContainer = rootView.findViewById(id);
      if (llAllContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llApartmentContainer;
      LinearLayout llApartmentContainer = rootView.findViewById(id);
      if (llApartmentContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llPublicBuilding;
      LinearLayout llPublicBuilding = rootView.findViewById(id);
      if (llPublicBuilding == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlCommunityApartmentList;
      RelativeLayout rlCommunityApartmentList = rootView.findViewById(id);
      if (rlCommunityApartmentList == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlFApartmentList;
      RelativeLayout rlFApartmentList = rootView.findViewById(id);
      if (rlFApartmentList == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvApartment;
      TextView tvApartment = rootView.findViewById(id);
      if (tvApartment == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCommunityFloor;
      TextView tvCommunityFloor = rootView.findViewById(id);
      if (tvCommunityFloor == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOnlyApartment;
      TextView tvOnlyApartment = rootView.findViewById(id);
      if (tvOnlyApartment == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.vApartmentBar;
      View vApartmentBar = rootView.findViewById(id);
      if (vApartmentBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.vCommunityApartmentBar;
      View vCommunityApartmentBar = rootView.findViewById(id);
      if (vCommunityApartmentBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.vpFloorPlan;
      NoScrollViewPager vpFloorPlan = rootView.findViewById(id);
      if (vpFloorPlan == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast comes last, so a
      // wrong root type surfaces only after every child was found.
      return new ActivityHouseActivityFloorPlanBinding((LinearLayout) rootView, ivApartmentBack,
          ivBack, llAllContainer, llApartmentContainer, llPublicBuilding,
          rlCommunityApartmentList, rlFApartmentList, tvApartment, tvCommunityFloor,
          tvOnlyApartment, vApartmentBar, vCommunityApartmentBar, vpFloorPlan);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
