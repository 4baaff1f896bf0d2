/*
 * Binds the query_keywords layout: a list, a delete row with its button, a SearchView and a
 * TitleBar from the sdk ui module, all under a LinearLayout root. Callers inflate through one of
 * the two inflate overloads or pass an existing root to bind. bind checks the five children in
 * field order and stops at the first absent one, so its error message always names exactly one id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class QueryKeywordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView keywordsList;

  /**
   * llDelete and queryBtnDelete are each looked up from the root, so binding does not require the
   * button to sit inside this row.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final Button queryBtnDelete;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TitleBar titleBar;

  private QueryKeywordsBinding(@NonNull LinearLayout rootView, @NonNull ListView keywordsList,
      @NonNull LinearLayout llDelete, @NonNull Button queryBtnDelete,
      @NonNull SearchView searchView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.keywordsList = keywordsList;
    this.llDelete = llDelete;
    this.queryBtnDelete = queryBtnDelete;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.query_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryKeywordsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.keywords_list;
      // findViewById takes its return type from the variable, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      ListView keywordsList = rootView.findViewById(id);
      if (keywordsList == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.query_btn_delete;
      Button queryBtnDelete = rootView.findViewById(id);
      if (queryBtnDelete == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // title_bar is looked up through com.dalvedor.optimize.R and must be a TitleBar.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a non-LinearLayout root passes
      // them and then fails on this cast.
      return new QueryKeywordsBinding((LinearLayout) rootView, keywordsList, llDelete, queryBtnDelete,
          searchView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails the whole bind with no partial binding, so NullPointerException is
    // what callers of bind and inflate must expect.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
