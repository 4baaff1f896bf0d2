/*
 * Gives typed access to the ConstraintLayout root of fragment_alliance_invitation and three views
 * inside it: a FrameLayout, a TopicTypeLayout and a RecyclerView. The inflate overloads build the
 * view tree and pass it to bind. bind may also be called directly on a view inflated elsewhere.
 * bind checks the three ids in a fixed order and builds the object only when all three are
 * present.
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

import com.dalvedor.soft.android.alliance.TopicTypeLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentAllianceInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClearFilterParam;

  @NonNull
  public final TopicTypeLayout mHouseFilterLayout;

  @NonNull
  public final RecyclerView rvHouseList;

  private FragmentAllianceInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClearFilterParam, @NonNull TopicTypeLayout mHouseFilterLayout,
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
  public static FragmentAllianceInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllianceInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attaching happens only through the addView call
    // below; with attachToParent true and a null parent that call throws.
    View root = inflater.inflate(R.layout.fragment_alliance_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllianceInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_clear_filter_param;
      FrameLayout flClearFilterParam = rootView.findViewById(id);
      if (flClearFilterParam == null) {
        break missingId;
      }

      // The id name keeps its "m" prefix, so the field and the resource entry are both named
      // mHouseFilterLayout.
      id = R.id.mHouseFilterLayout;
      TopicTypeLayout mHouseFilterLayout = rootView.findViewById(id);
      if (mHouseFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      RecyclerView rvHouseList = rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast fails.
      return new FragmentAllianceInvitationBinding((ConstraintLayout) rootView, flClearFilterParam,
          mHouseFilterLayout, rvHouseList);
    }
    // If fl_clear_filter_param is present but mHouseFilterLayout is not, id is
    // R.id.mHouseFilterLayout here and rv_house_list was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
