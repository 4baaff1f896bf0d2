/*
 * Binds the dialog_common_list layout, whose ConstraintLayout root also serves as the clRoot
 * field, plus one required RecyclerView. bind casts the root first and then looks up the list by
 * id. The binding is created only when that lookup succeeds.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

public final class DialogCommonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvList;

  private DialogCommonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // clRoot comes from casting the root rather than from a search, so only rvList can trigger
      // the missing-view error. A root that is not a ConstraintLayout fails earlier, with
      // ClassCastException.
      int id;
      missingId: {
          id = R.id.rvList;
          RecyclerView rvList = rootView.findViewById(id);
          if (rvList == null) {
              break missingId;
          }

          // rootView and clRoot refer to the same object, so getRoot() and clRoot return the same
          // view.
          return new DialogCommonListBinding((ConstraintLayout) rootView, clRoot, rvList);
      }
    // Only R.id.rvList can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
