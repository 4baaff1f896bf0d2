/*
 * Binds the module_mine_fragment_data_item layout, whose root must be a ConstraintLayout, to its
 * single required child, a DropDownMenu under R.id.dropDownMenu. inflate inflates the layout
 * without attaching it and adds it to parent afterwards only when asked. bind does the one lookup
 * and throws a NullPointerException naming dropDownMenu when it is absent.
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

public final class ModuleMineFragmentDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  private ModuleMineFragmentDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownMenu dropDownMenu) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.module_mine_fragment_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentDataItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookup succeeds, so a wrong root type fails
      // here with ClassCastException.
      return new ModuleMineFragmentDataItemBinding((ConstraintLayout) rootView, dropDownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
