/*
 * Binds a layout holding one RecyclerView that is inflated directly into a caller's container,
 * which then serves as the binding's root. inflate requires a non-null parent, attaches the layout
 * to it, and binds the parent; bind finds the RecyclerView by id or throws a NullPointerException
 * naming that id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleTrakingLayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mRvSearchResult;

  private ModuleTrakingLayoutSearchResultBinding(@NonNull View rootView,
      @NonNull RecyclerView mRvSearchResult) {
    this.rootView = rootView;
    this.mRvSearchResult = mRvSearchResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTrakingLayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the @NonNull annotation is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null root argument makes this call attach the inflated views to parent.
    inflater.inflate(R.layout.module_traking_layout_search_result, parent);
    // The binding's root is the caller's container, so getRoot returns parent, not a view from the
    // layout.
    return bind(parent);
  }

  @NonNull
  public static ModuleTrakingLayoutSearchResultBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id comes from another module's R class.
      id = com.dalvedor.module.biz.mine.R.id.mRvSearchResult;
      RecyclerView mRvSearchResult = rootView.findViewById(com.dalvedor.module.biz.mine.R.id.mRvSearchResult);
      if (mRvSearchResult == null) {
        break missingId;
      }

      return new ModuleTrakingLayoutSearchResultBinding(rootView, mRvSearchResult);
    }
    // Reached only when mRvSearchResult is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
