/*
 * Binds R.layout.module_mine_fragment_joke_source, whose LinearLayout root also serves as the
 * baseLayout field, plus two list views found by ID. bind casts the root first, then resolves
 * rvSourceList and rvSourceSort. It returns an instance only when both exist and otherwise throws,
 * naming the absent ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.joke.fragment.InterceptRecycleView;
import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineFragmentJokeSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root, not a separate child, so getRoot and baseLayout return
   * one view.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final RecyclerView rvSourceList;

  @NonNull
  public final InterceptRecycleView rvSourceSort;

  private ModuleMineFragmentJokeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull RecyclerView rvSourceList,
      @NonNull InterceptRecycleView rvSourceSort) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.rvSourceList = rvSourceList;
    this.rvSourceSort = rvSourceSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentJokeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentJokeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while the root itself is returned; attaching, when asked,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_joke_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout before any lookup, so a root of another type throws
   * ClassCastException ahead of the missing-view check.
   */
  @NonNull
  public static ModuleMineFragmentJokeSourceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    LinearLayout baseLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.rvSourceList;
      RecyclerView rvSourceList = rootView.findViewById(id);
      if (rvSourceList == null) {
        break missingId;
      }

      // rvSourceSort is declared as InterceptRecycleView, so the view with this ID must be of that
      // class or the assignment throws ClassCastException.
      id = R.id.rvSourceSort;
      InterceptRecycleView rvSourceSort = rootView.findViewById(id);
      if (rvSourceSort == null) {
        break missingId;
      }

      return new ModuleMineFragmentJokeSourceBinding((LinearLayout) rootView, baseLayout,
          rvSourceList, rvSourceSort);
    }
    // Reached only by break; id names whichever of the two lists was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
