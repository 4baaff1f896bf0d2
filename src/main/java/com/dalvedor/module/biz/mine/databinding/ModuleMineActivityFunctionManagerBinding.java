/*
 * Binds the four views of the module_mine_activity_function_manager layout, whose root is a
 * LinearLayout, to typed fields. inflate builds the tree and passes its root to bind. bind checks
 * each id in order, throws with the first missing one's resource name, and otherwise calls the
 * private constructor, so each field of a binding is a view that was found.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * 功能管理
 */
public final class ModuleMineActivityFunctionManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar functionManageTitleBar;

  @NonNull
  public final LinearLayout llMonthlyMore;

  /**
   * rvAllFunction and rvAlwaysFunction are separate RecyclerViews, and each needs its own adapter
   * and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView rvAllFunction;

  @NonNull
  public final RecyclerView rvAlwaysFunction;

  private ModuleMineActivityFunctionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar functionManageTitleBar, @NonNull LinearLayout llMonthlyMore,
      @NonNull RecyclerView rvAllFunction, @NonNull RecyclerView rvAlwaysFunction) {
    this.rootView = rootView;
    this.functionManageTitleBar = functionManageTitleBar;
    this.llMonthlyMore = llMonthlyMore;
    this.rvAllFunction = rvAllFunction;
    this.rvAlwaysFunction = rvAlwaysFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityFunctionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityFunctionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root; attaching by hand below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_mine_activity_function_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityFunctionManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so the first id whose lookup gives null is the one reported.
    missingId: {
      id = R.id.function_manage_title_bar;
      TitleBar functionManageTitleBar = (TitleBar) rootView.findViewById(id);
      if (functionManageTitleBar == null) {
        break missingId;
      }

      id = R.id.llMonthlyMore;
      LinearLayout llMonthlyMore = (LinearLayout) rootView.findViewById(id);
      if (llMonthlyMore == null) {
        break missingId;
      }

      id = R.id.rvAllFunction;
      RecyclerView rvAllFunction = (RecyclerView) rootView.findViewById(id);
      if (rvAllFunction == null) {
        break missingId;
      }

      id = R.id.rvAlwaysFunction;
      RecyclerView rvAlwaysFunction = (RecyclerView) rootView.findViewById(id);
      if (rvAlwaysFunction == null) {
        break missingId;
      }

      // rootView is cast only here, after all four lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new ModuleMineActivityFunctionManagerBinding((LinearLayout) rootView,
          functionManageTitleBar, llMonthlyMore, rvAllFunction, rvAlwaysFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
