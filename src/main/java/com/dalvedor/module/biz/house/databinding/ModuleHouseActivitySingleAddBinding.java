/*
 * Binds a ConstraintLayout root with eight required views: two LinearLayouts, a RecyclerView, a
 * TitleBar, three TextViews and a plain View. Each inflate method produces a root and passes it to
 * bind, optionally after adding it to a parent. bind resolves the ids one by one in a fixed order,
 * stopping at the first that is absent, and only a complete set reaches the private constructor.
 * Callers then read the views from the public final fields and the root from getRoot.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivitySingleAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout containers found by id; the typed field lets callers use LinearLayout methods
   * without casting.
   */
  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final LinearLayout mLlSearch;

  @NonNull
  public final RecyclerView mRvAdd;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEmptyHint;

  @NonNull
  public final TextView mTvKeyWord;

  @NonNull
  public final TextView mTvSearch;

  /**
   * viewLine is kept as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ModuleHouseActivitySingleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mLlResultEmpty, @NonNull LinearLayout mLlSearch,
      @NonNull RecyclerView mRvAdd, @NonNull TitleBar mTitleBar, @NonNull TextView mTvEmptyHint,
      @NonNull TextView mTvKeyWord, @NonNull TextView mTvSearch, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mLlSearch = mLlSearch;
    this.mRvAdd = mRvAdd;
    this.mTitleBar = mTitleBar;
    this.mTvEmptyHint = mTvEmptyHint;
    this.mTvKeyWord = mTvKeyWord;
    this.mTvSearch = mTvSearch;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivitySingleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivitySingleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater and calling addView afterwards keeps the returned view
    // equal to the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.module_house_activity_single_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivitySingleAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // If an id occurs more than once under the root, findViewById binds only one match, so
    // duplicates in the layout go unnoticed here.
    missingId: {
      id = R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = R.id.mLlSearch;
      LinearLayout mLlSearch = rootView.findViewById(id);
      if (mLlSearch == null) {
        break missingId;
      }

      id = R.id.mRvAdd;
      RecyclerView mRvAdd = rootView.findViewById(id);
      if (mRvAdd == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvEmptyHint;
      TextView mTvEmptyHint = rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      // Example: if only mTvKeyWord is absent, the six earlier lookups succeed, id is left as
      // R.id.mTvKeyWord, and the lookups for mTvSearch and viewLine never run.
      id = R.id.mTvKeyWord;
      TextView mTvKeyWord = rootView.findViewById(id);
      if (mTvKeyWord == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = rootView.findViewById(id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All eight references are non-null at this point, so the NonNull fields hold. The root must
      // be a ConstraintLayout or the cast throws.
      return new ModuleHouseActivitySingleAddBinding((ConstraintLayout) rootView, mLlResultEmpty,
          mLlSearch, mRvAdd, mTitleBar, mTvEmptyHint, mTvKeyWord, mTvSearch, viewLine);
    }
    // The full resource name is resolved only on failure, so the successful path never pays for a
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
