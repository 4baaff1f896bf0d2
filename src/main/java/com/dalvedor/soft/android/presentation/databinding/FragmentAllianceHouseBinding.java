/*
 * Binds fragment_alliance_house, a ConstraintLayout root holding a FrameLayout, a FilterLayout and
 * a RecyclerView named rvHouseList. inflate builds the tree and calls bind. bind looks up the
 * three IDs in that order and throws a NullPointerException naming the first one absent. bind can
 * also wrap a view tree inflated elsewhere.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.alliance.FilterLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentAllianceHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClearFilterParam;

  /**
   * The view with this ID must be a FilterLayout from com.dalvedor.soft.android.alliance, which
   * the cast in bind checks.
   */
  @NonNull
  public final FilterLayout mHouseFilterLayout;

  @NonNull
  public final RecyclerView rvHouseList;

  /**
   * bind is the only caller, and it passes views it has already null-checked.
   */
  private FragmentAllianceHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClearFilterParam, @NonNull FilterLayout mHouseFilterLayout,
      @NonNull RecyclerView rvHouseList) {
    this.rootView = rootView;
    this.flClearFilterParam = flClearFilterParam;
    this.mHouseFilterLayout = mHouseFilterLayout;
    this.rvHouseList = rvHouseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllianceHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllianceHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_alliance_house, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllianceHouseBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all three failed lookups one shared exit that carries the failing id.
    missingId: {
      id = R.id.fl_clear_filter_param;
      FrameLayout flClearFilterParam = (FrameLayout) rootView.findViewById(id);
      if (flClearFilterParam == null) {
        break missingId;
      }

      id = R.id.mHouseFilterLayout;
      FilterLayout mHouseFilterLayout = (FilterLayout) rootView.findViewById(id);
      if (mHouseFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      RecyclerView rvHouseList = (RecyclerView) rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FragmentAllianceHouseBinding((ConstraintLayout) rootView, flClearFilterParam,
          mHouseFilterLayout, rvHouseList);
    }
    // For example, if only rv_house_list is missing, id is R.id.rv_house_list and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
