/*
 * Holds typed references to the views of the contract event fragment layout: a search field, an
 * icon and their container, an event list, and an empty-state layout wrapped in its own binding
 * class. inflate builds the tree from module_mine_fragment_contract_event, optionally attaches it,
 * and then calls bind. bind checks each id in turn and throws a NullPointerException naming the
 * first one missing.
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

/**
 * Fields are final and set only by the private constructor, so an instance always refers to the
 * views found by one successful bind.
 */
public final class ModuleMineFragmentContractEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ModuleMineSeehouseEmptyCommonLayoutBinding noFollow;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final LinearLayout searchBarContainer;

  private ModuleMineFragmentContractEventBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchBar, @NonNull ImageView ivSearchIcon,
      @NonNull ModuleMineSeehouseEmptyCommonLayoutBinding noFollow,
      @NonNull RecyclerView rvEvents, @NonNull LinearLayout searchBarContainer) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivSearchIcon = ivSearchIcon;
    this.noFollow = noFollow;
    this.rvEvents = rvEvents;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentContractEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentContractEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; attaching
    // is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_contract_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentContractEventBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The order of lookups decides which id is reported when several are missing; only the first
    // missing one is named.
    missingId: {
      id = R.id.et_search_bar;
      EditText etSearchBar = rootView.findViewById(id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.no_follow;
      View noFollow = rootView.findViewById(id);
      if (noFollow == null) {
        break missingId;
      }
      // The empty-state view is wrapped immediately after it is found, before rvEvents and
      // searchBarContainer are checked.
      ModuleMineSeehouseEmptyCommonLayoutBinding binding_noFollow = ModuleMineSeehouseEmptyCommonLayoutBinding.bind(noFollow);

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after all lookups
      // have passed.
      return new ModuleMineFragmentContractEventBinding((LinearLayout) rootView, etSearchBar,
          ivSearchIcon, binding_noFollow, rvEvents, searchBarContainer);
    }
    // id still holds the last id assigned in the block, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
