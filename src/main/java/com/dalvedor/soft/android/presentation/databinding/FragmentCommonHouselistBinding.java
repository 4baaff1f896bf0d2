/*
 * Gives typed access to the RelativeLayout root of fragment_common_houselist. It also exposes an
 * ImageButton, a PtrClassicFrameLayout and a RecyclerView found inside that root. The inflate
 * overloads inflate the layout and pass the result to bind. bind resolves ib_sort, ptr_house_list
 * and rv_house_list in that order. It returns a binding only when all three exist, and otherwise
 * throws with the first missing id's name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentCommonHouselistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibSort;

  @NonNull
  public final PtrClassicFrameLayout ptrHouseList;

  @NonNull
  public final RecyclerView rvHouseList;

  private FragmentCommonHouselistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibSort, @NonNull PtrClassicFrameLayout ptrHouseList,
      @NonNull RecyclerView rvHouseList) {
    this.rootView = rootView;
    this.ibSort = ibSort;
    this.ptrHouseList = ptrHouseList;
    this.rvHouseList = rvHouseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonHouselistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonHouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens only in the addView call below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_houselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonHouselistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ib_sort;
      ImageButton ibSort = rootView.findViewById(id);
      if (ibSort == null) {
        break missingId;
      }

      id = R.id.ptr_house_list;
      // The view under ptr_house_list must be a PtrClassicFrameLayout or a subclass, or the cast
      // of the lookup result fails.
      PtrClassicFrameLayout ptrHouseList = rootView.findViewById(id);
      if (ptrHouseList == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      // rv_house_list is searched across the whole tree under rootView, so it is found whether or
      // not it sits inside the ptr_house_list container.
      RecyclerView rvHouseList = rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new FragmentCommonHouselistBinding((RelativeLayout) rootView, ibSort, ptrHouseList,
          rvHouseList);
    }
    // The message names only the first id whose lookup returned null; for example, a missing
    // ptr_house_list is reported even if rv_house_list is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
