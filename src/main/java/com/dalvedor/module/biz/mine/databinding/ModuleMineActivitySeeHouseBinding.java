/*
 * Binds the module_mine_activity_see_house layout, a LinearLayout root that holds a RecyclerView
 * and a TabLayout, to typed fields. The inflate overloads build the tree and pass it to bind. Only
 * bind calls the private constructor; it checks both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.mine.R;

public final class ModuleMineActivitySeeHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVisitHouseList;

  @NonNull
  public final TabLayout tlTabSeehouse;

  private ModuleMineActivitySeeHouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVisitHouseList, @NonNull TabLayout tlTabSeehouse) {
    this.rootView = rootView;
    this.rvVisitHouseList = rvVisitHouseList;
    this.tlTabSeehouse = tlTabSeehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivitySeeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivitySeeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.module_mine_activity_see_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivitySeeHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The RecyclerView is checked before the TabLayout, so if both are absent only
      // rv_visitHouse_list appears in the message.
      id = R.id.rv_visitHouse_list;
      RecyclerView rvVisitHouseList = rootView.findViewById(id);
      if (rvVisitHouseList == null) {
        break missingId;
      }

      id = R.id.tl_tab_seehouse;
      TabLayout tlTabSeehouse = rootView.findViewById(id);
      if (tlTabSeehouse == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ModuleMineActivitySeeHouseBinding((LinearLayout) rootView, rvVisitHouseList,
          tlTabSeehouse);
    }
    // id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
