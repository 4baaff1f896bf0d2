/*
 * Gives typed access to module_mine_activity_employee_select: a LinearLayout root holding an
 * EditText, a TextView, a RecyclerView, a LinearLayout and a TitleBar. inflate builds the root,
 * and bind looks up the five IDs in declaration order, stopping at the first one missing. The ID
 * title_bar_credit_record and the field name titleBarCreditRecord also appear in the credit record
 * binding. Each binding looks the ID up only within its own root, so the two do not clash.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityEmployeeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds the EditText only; reading or watching its text is left to the caller.
   */
  @NonNull
  public final EditText etEmployeeSearch;

  @NonNull
  public final TextView mTvSure;

  @NonNull
  public final RecyclerView rvEmployee;

  /**
   * searchLayout is looked up on its own, apart from etEmployeeSearch; since findViewById searches
   * the full subtree, it does not matter whether one contains the other.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TitleBar titleBarCreditRecord;

  private ModuleMineActivityEmployeeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmployeeSearch, @NonNull TextView mTvSure,
      @NonNull RecyclerView rvEmployee, @NonNull LinearLayout searchLayout,
      @NonNull TitleBar titleBarCreditRecord) {
    this.rootView = rootView;
    this.etEmployeeSearch = etEmployeeSearch;
    this.mTvSure = mTvSure;
    this.rvEmployee = rvEmployee;
    this.searchLayout = searchLayout;
    this.titleBarCreditRecord = titleBarCreditRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityEmployeeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout_ attributes get no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityEmployeeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_activity_employee_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityEmployeeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    missingId: {
      id = R.id.et_employee_search;
      EditText etEmployeeSearch = rootView.findViewById(id);
      if (etEmployeeSearch == null) {
        break missingId;
      }

      id = R.id.mTvSure;
      TextView mTvSure = rootView.findViewById(id);
      if (mTvSure == null) {
        break missingId;
      }

      id = R.id.rv_employee;
      RecyclerView rvEmployee = rootView.findViewById(id);
      if (rvEmployee == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_credit_record;
      TitleBar titleBarCreditRecord = rootView.findViewById(id);
      if (titleBarCreditRecord == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all five lookups have succeeded.
      return new ModuleMineActivityEmployeeSelectBinding((LinearLayout) rootView, etEmployeeSearch,
          mTvSure, rvEmployee, searchLayout, titleBarCreditRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
