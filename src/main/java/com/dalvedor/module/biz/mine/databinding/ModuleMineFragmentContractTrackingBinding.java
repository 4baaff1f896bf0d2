/*
 * Holds the views of the module_mine_fragment_contract_tracking layout: a search field with its
 * icon and container, a RecyclerView and one included layout. inflate inflates the layout and
 * hands the root to bind. bind throws a NullPointerException naming the first id it cannot find.
 * The view under R.id.no_follow is wrapped in ModuleMineSeehouseEmptyCommonLayoutBinding, so
 * callers reach its children through noFollow. The root is cast to LinearLayout only after all
 * lookups succeed.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentContractTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final RecyclerView followUpRecycle;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Holds the binding built from the view under R.id.no_follow, not that view itself.
   */
  @NonNull
  public final ModuleMineSeehouseEmptyCommonLayoutBinding noFollow;

  @NonNull
  public final LinearLayout searchBarContainer;

  private ModuleMineFragmentContractTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchBar, @NonNull RecyclerView followUpRecycle,
      @NonNull ImageView ivSearchIcon,
      @NonNull ModuleMineSeehouseEmptyCommonLayoutBinding noFollow,
      @NonNull LinearLayout searchBarContainer) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.followUpRecycle = followUpRecycle;
    this.ivSearchIcon = ivSearchIcon;
    this.noFollow = noFollow;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentContractTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentContractTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_mine_fragment_contract_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentContractTrackingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_search_bar;
      EditText etSearchBar = rootView.findViewById(id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.follow_up_recycle;
      RecyclerView followUpRecycle = rootView.findViewById(id);
      if (followUpRecycle == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.no_follow;
      // Found as a plain View and null-checked before the nested bind, so a missing view is
      // reported here under no_follow.
      View noFollow = rootView.findViewById(id);
      if (noFollow == null) {
        break missingId;
      }
      ModuleMineSeehouseEmptyCommonLayoutBinding binding_noFollow = ModuleMineSeehouseEmptyCommonLayoutBinding.bind(noFollow);

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type passes every lookup and then
      // fails with ClassCastException.
      return new ModuleMineFragmentContractTrackingBinding((LinearLayout) rootView, etSearchBar,
          followUpRecycle, ivSearchIcon, binding_noFollow, searchBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
