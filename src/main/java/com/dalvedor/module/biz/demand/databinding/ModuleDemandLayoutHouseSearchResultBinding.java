/*
 * Binds the module_demand_layout_house_search_result layout, which holds a RecyclerView for
 * results and a TextView for an input hint. Unlike the other bindings in this package, inflate
 * takes a required parent, adds the layout's views straight into it, and then binds the parent
 * itself, so getRoot returns the caller's container typed as View. bind searches that container
 * for both children by id and throws a NullPointerException that names the first one it cannot
 * find.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandLayoutHouseSearchResultBinding implements ViewBinding {
  /**
   * The root is typed as View because it is whatever container was passed in, not a fixed layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mRvSearchResult;

  @NonNull
  public final TextView mTvInputHint;

  private ModuleDemandLayoutHouseSearchResultBinding(@NonNull View rootView,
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
  public static ModuleDemandLayoutHouseSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent, which is why the next line
    // binds parent rather than the value inflate returns.
    inflater.inflate(R.layout.module_demand_layout_house_search_result, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleDemandLayoutHouseSearchResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id.
    int id;
    // mRvSearchResult is looked up before mTvInputHint, so if both are absent the message names
    // mRvSearchResult.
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

      // No cast is needed since the root is stored as a plain View, so any container class is
      // accepted.
      return new ModuleDemandLayoutHouseSearchResultBinding(rootView, mRvSearchResult,
          mTvInputHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
