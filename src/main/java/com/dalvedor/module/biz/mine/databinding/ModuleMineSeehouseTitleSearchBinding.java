/*
 * Holds references to the views of the module_mine_seehouse_title_search layout, whose root is a
 * LinearLayout: an EditText and two ImageViews. inflate builds the tree and passes it to bind.
 * bind can also be used on a tree that is already inflated. It finds each child by id in order and
 * throws naming the first missing one. The root is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

@SuppressWarnings("all")
public final class ModuleMineSeehouseTitleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivTitleSearchBack;

  @NonNull
  public final ImageView mIvDelete;

  private ModuleMineSeehouseTitleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivTitleSearchBack,
      @NonNull ImageView mIvDelete) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivTitleSearchBack = ivTitleSearchBack;
    this.mIvDelete = mIvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineSeehouseTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineSeehouseTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is wanted. The view is built with parent's
    // params and then added by hand, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_mine_seehouse_title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineSeehouseTitleSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      // The lookup order is et_search, then iv_title_search_back, then mIvDelete; it decides which
      // id is reported when several are absent.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_search_back;
      ImageView ivTitleSearchBack = rootView.findViewById(id);
      if (ivTitleSearchBack == null) {
        break missingId;
      }

      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a LinearLayout or a
      // ClassCastException is thrown.
      return new ModuleMineSeehouseTitleSearchBinding((LinearLayout) rootView, etSearch,
          ivTitleSearchBack, mIvDelete);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName renders it
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
