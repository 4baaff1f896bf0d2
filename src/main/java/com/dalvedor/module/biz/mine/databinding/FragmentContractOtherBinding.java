/*
 * Binds fragment_contract_other, holding a ConstraintLayout root plus a DropDownMenu and a
 * SearchView, each fetched by id in bind. A null lookup stops bind before construction, so no
 * instance ever exists with either field null. The exception text ends with the missing id's
 * resource name.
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

public final class FragmentContractOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final SearchView searchView;

  private FragmentContractOtherBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentContractOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the other overload skips addView, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only shapes layout
    // params. Attaching is done by the addView just below, on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_contract_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Reached only after dropDownMenu was found, so this lookup is the one reported when only
      // searchView is absent.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentContractOtherBinding((ConstraintLayout) rootView, dropDownMenu,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
