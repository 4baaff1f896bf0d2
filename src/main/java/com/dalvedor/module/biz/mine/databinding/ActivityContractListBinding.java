/*
 * Binds the activity_contract_list layout to three typed fields: a drop-down menu, a search view
 * and a title bar, all custom views from the sdk.ui package. The inflate overloads create the tree
 * from the layout and delegate to bind. bind finds each ID in the order dropDownMenu, searchView,
 * titleBar and gives up at the first miss with an exception carrying that ID's resource name. The
 * fields of a built instance are final and non-null, and getRoot returns the LinearLayout top
 * view.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.DropDownMenu;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityContractListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, once all three views have been found.
   */
  private ActivityContractListBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull SearchView searchView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the returned root is not attached to anything.
   */
  @NonNull
  public static ActivityContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which ID the message names if more than one
      // is absent; e.g. with both searchView and titleBar missing, only searchView is named.
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityContractListBinding((LinearLayout) rootView, dropDownMenu, searchView,
          titleBar);
    }
    // id still holds the failed lookup's ID, because the break leaves the block without changing
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
