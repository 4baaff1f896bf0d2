/*
 * Gives typed access to one search-bar layout: a FrameLayout root and ten child views (an
 * EditText, five ImageViews, a LinearLayout, a ConstraintLayout and two TextViews) held in final
 * fields. Both inflate overloads turn the layout resource into a view tree and pass it to bind.
 * bind is also the entry point for a tree that was inflated elsewhere. It looks up every child by
 * id and builds an instance only once all ten are found, so callers never receive a partly filled
 * binding.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkLayoutHouseTitleSearchBarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTitleSearchBarBack;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final ImageView searchBarMore;

  @NonNull
  public final ImageView searchBarShare;

  @NonNull
  public final ImageView searchBarSort;

  @NonNull
  public final ConstraintLayout titleSearchBarContainer;

  @NonNull
  public final TextView tvSearchBarForward;

  @NonNull
  public final TextView tvTitleBarClickToScrollTop;

  private ModuleSdkLayoutHouseTitleSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearchBar, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivTitleSearchBarBack, @NonNull LinearLayout searchBarContainer,
      @NonNull ImageView searchBarMore, @NonNull ImageView searchBarShare,
      @NonNull ImageView searchBarSort, @NonNull ConstraintLayout titleSearchBarContainer,
      @NonNull TextView tvSearchBarForward, @NonNull TextView tvTitleBarClickToScrollTop) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTitleSearchBarBack = ivTitleSearchBarBack;
    this.searchBarContainer = searchBarContainer;
    this.searchBarMore = searchBarMore;
    this.searchBarShare = searchBarShare;
    this.searchBarSort = searchBarSort;
    this.titleSearchBarContainer = titleSearchBarContainer;
    this.tvSearchBarForward = tvSearchBarForward;
    this.tvTitleBarClickToScrollTop = tvTitleBarClickToScrollTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutHouseTitleSearchBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkLayoutHouseTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root's layout
    // params are generated for it, and attachment is done by the explicit addView below. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_sdk_layout_house_title_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkLayoutHouseTitleSearchBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id still naming that view, which
    // skips the constructor. Lookups run in a fixed order, so when several views are absent only
    // the first one in this order is reported.
    missingId: {
      id = R.id.et_search_bar;
      // findViewById searches rootView and its descendants. A found view of a class that does not
      // fit the variable's type throws ClassCastException on this assignment.
      EditText etSearchBar = rootView.findViewById(id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_search_bar_back;
      ImageView ivTitleSearchBarBack = rootView.findViewById(id);
      if (ivTitleSearchBarBack == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_more;
      ImageView searchBarMore = rootView.findViewById(id);
      if (searchBarMore == null) {
        break missingId;
      }

      id = R.id.search_bar_share;
      ImageView searchBarShare = rootView.findViewById(id);
      if (searchBarShare == null) {
        break missingId;
      }

      id = R.id.search_bar_sort;
      ImageView searchBarSort = rootView.findViewById(id);
      if (searchBarSort == null) {
        break missingId;
      }

      id = R.id.title_search_bar_container;
      ConstraintLayout titleSearchBarContainer = rootView.findViewById(id);
      if (titleSearchBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_bar_forward;
      TextView tvSearchBarForward = rootView.findViewById(id);
      if (tvSearchBarForward == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_click_to_scroll_top;
      TextView tvTitleBarClickToScrollTop = rootView.findViewById(id);
      if (tvTitleBarClickToScrollTop == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here, after all ten lookups succeeded.
      return new ModuleSdkLayoutHouseTitleSearchBarBinding((FrameLayout) rootView, etSearchBar,
          ivSearchIcon, ivTitleSearchBarBack, searchBarContainer, searchBarMore, searchBarShare,
          searchBarSort, titleSearchBarContainer, tvSearchBarForward, tvTitleBarClickToScrollTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example its ivSearchIcon entry, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
