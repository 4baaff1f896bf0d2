/*
 * Binds the item_community_apart layout's ConstraintLayout root and three children, two ImageViews
 * and one TextView, to final fields. Both inflate overloads end in bind, which resolves
 * ivFloorPlan, ivRecommend and tvFloorPlanName in that order. bind returns an instance only when
 * all three exist and throws a NullPointerException naming the first missing one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemCommunityApartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFloorPlan;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvFloorPlanName;

  private ItemCommunityApartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFloorPlan, @NonNull ImageView ivRecommend,
      @NonNull TextView tvFloorPlanName) {
    this.rootView = rootView;
    this.ivFloorPlan = ivFloorPlan;
    this.ivRecommend = ivRecommend;
    this.tvFloorPlanName = tvFloorPlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityApartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityApartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_apart, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityApartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ID entries are camelCase, so a missing view is reported with a name like
      // package:id/ivFloorPlan.
      id = R.id.ivFloorPlan;
      ImageView ivFloorPlan = rootView.findViewById(id);
      if (ivFloorPlan == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tvFloorPlanName;
      TextView tvFloorPlanName = rootView.findViewById(id);
      if (tvFloorPlanName == null) {
        break missingId;
      }

      // All three lookups succeeded to get here; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemCommunityApartBinding((ConstraintLayout) rootView, ivFloorPlan, ivRecommend,
          tvFloorPlanName);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // searching and breaks without changing it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
