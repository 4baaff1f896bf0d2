/*
 * Binds the module_mine_fragment_rank layout, a ConstraintLayout root with a single DropDownMenu
 * child, to a typed field. inflate creates the tree and passes it to bind. bind does one ID lookup
 * and throws if rankDropDownMenu is absent.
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

public final class ModuleMineFragmentRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownMenu rankDropDownMenu;

  private ModuleMineFragmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownMenu rankDropDownMenu) {
    this.rootView = rootView;
    this.rankDropDownMenu = rankDropDownMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block has a single exit, so any thrown message names
    // rankDropDownMenu.
    missingId: {
      id = R.id.rankDropDownMenu;
      DropDownMenu rankDropDownMenu = rootView.findViewById(id);
      if (rankDropDownMenu == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // when the menu was found.
      return new ModuleMineFragmentRankBinding((ConstraintLayout) rootView, rankDropDownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
