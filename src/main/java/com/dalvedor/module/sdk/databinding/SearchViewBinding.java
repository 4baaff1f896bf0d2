/*
 * Wraps the search_view layout, whose root is a RelativeLayout, in typed fields for a
 * LinearLayout, an EditText, an ImageView and two TextViews. Both inflate overloads end in bind.
 * bind finds the five children in declaration order and throws on the first one that is absent.
 * Otherwise it returns a binding in which every field is non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class SearchViewBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is the root itself rather than a descendant found by id;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  private SearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull EditText searchContent,
      @NonNull ImageView searchDelete, @NonNull TextView tvSearch, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.searchContent = searchContent;
    this.searchDelete = searchDelete;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the view is added
    // separately when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.search_content;
      // findViewById is generic, so this assignment casts to EditText. A view with this id but of
      // another class throws ClassCastException instead of reaching the missing-view path.
      EditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_delete;
      ImageView searchDelete = rootView.findViewById(id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // This assumes the inflated root is a RelativeLayout. Calling bind on any other root type
      // fails at this cast, even after all five lookups have succeeded.
      return new SearchViewBinding((RelativeLayout) rootView, linearLayout, searchContent,
          searchDelete, tvSearch, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
