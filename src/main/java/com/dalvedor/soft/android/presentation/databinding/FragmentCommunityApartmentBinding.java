/*
 * Wraps fragment_community_apartment, a ConstraintLayout root with an ImageView, a RecyclerView
 * and a TextView for the floor plan list. Inflating goes through the inflate overloads, which hand
 * the tree to bind. Callers may also call bind directly on a view they already have. bind checks
 * the three ids in order and throws a NullPointerException for the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentCommunityApartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyFloorPlan;

  @NonNull
  public final RecyclerView rvFloorPlan;

  @NonNull
  public final TextView tvEmptyFloorPlan;

  private FragmentCommunityApartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyFloorPlan, @NonNull RecyclerView rvFloorPlan,
      @NonNull TextView tvEmptyFloorPlan) {
    this.rootView = rootView;
    this.ivEmptyFloorPlan = ivEmptyFloorPlan;
    this.rvFloorPlan = rvFloorPlan;
    this.tvEmptyFloorPlan = tvEmptyFloorPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent is used or dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout itself comes from the imported R, even though bind reads its view ids from
    // another R class. The inflater never attaches, so addView below runs only when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityApartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // All three ids here are read from com.dalvedor.soft.android.Presentation.R, not the imported
      // R.
      id = com.dalvedor.soft.android.Presentation.R.id.ivEmptyFloorPlan;
      ImageView ivEmptyFloorPlan = rootView.findViewById(id);
      if (ivEmptyFloorPlan == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rvFloorPlan;
      // rvFloorPlan is checked after ivEmptyFloorPlan, so when both are missing the error names
      // ivEmptyFloorPlan.
      RecyclerView rvFloorPlan = rootView.findViewById(id);
      if (rvFloorPlan == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvEmptyFloorPlan;
      TextView tvEmptyFloorPlan = rootView.findViewById(id);
      if (tvEmptyFloorPlan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new FragmentCommunityApartmentBinding((ConstraintLayout) rootView, ivEmptyFloorPlan,
          rvFloorPlan, tvEmptyFloorPlan);
    }
    // The message uses rootView's resources to name the id that failed, which is the id still held
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
