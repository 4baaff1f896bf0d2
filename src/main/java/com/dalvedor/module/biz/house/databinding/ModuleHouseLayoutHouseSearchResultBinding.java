/*
 * Holds typed references to a house search result RecyclerView and an input hint TextView. Like
 * the list tag binding, inflate adds the layout's views directly into the caller's parent and
 * binds that parent, so getRoot returns the caller's container. bind checks the list first, then
 * the hint, and throws a NullPointerException naming the first absent ID.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseLayoutHouseSearchResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mRvSearchResult;

  @NonNull
  public final TextView mTvInputHint;

  private ModuleHouseLayoutHouseSearchResultBinding(@NonNull View rootView,
      @NonNull RecyclerView mRvSearchResult, @NonNull TextView mTvInputHint) {
    this.rootView = rootView;
    this.mRvSearchResult = mRvSearchResult;
    this.mTvInputHint = mTvInputHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.module_house_layout_house_search_result, parent);
    // The parent holds the inflated views, so it is the view that is searched.
    return bind(parent);
  }

  @NonNull
  public static ModuleHouseLayoutHouseSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRvSearchResult;
      RecyclerView mRvSearchResult = rootView.findViewById(id);
      if (mRvSearchResult == null) {
        break missingId;
      }

      id = R.id.mTvInputHint;
      TextView mTvInputHint = rootView.findViewById(id);
      if (mTvInputHint == null) {
        break missingId;
      }

      // Any View containing both IDs is accepted, since no cast is applied to the root.
      return new ModuleHouseLayoutHouseSearchResultBinding(rootView, mRvSearchResult, mTvInputHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
