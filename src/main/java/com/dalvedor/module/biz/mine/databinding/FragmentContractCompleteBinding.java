/*
 * Binds fragment_contract_complete, exposing a DropDownMenu and a SearchView found under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks dropDownMenu first and
 * searchView second, so when both are absent the exception names dropDownMenu.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.DropDownMenu;
import com.dalvedor.module.sdk.ui.SearchView;

public final class FragmentContractCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final SearchView searchView;

  private FragmentContractCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent, which may be null, only supplies layout params. The
    // addView below then attaches the root and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_contract_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      // The ConstraintLayout cast happens only after both lookups succeed, so a wrong root type
      // shows up as ClassCastException only when both ids are present.
      return new FragmentContractCompleteBinding((ConstraintLayout) rootView, dropDownMenu,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
