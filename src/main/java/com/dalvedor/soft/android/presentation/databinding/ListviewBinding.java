/*
 * Binds the listview layout, whose root ListView is also exposed as lvCommon. inflate creates the
 * view unattached and adds it to the parent only on request, then bind null-checks and casts the
 * root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

 public final class ListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvCommon;

  private ListviewBinding(@NonNull ListView rootView, @NonNull ListView lvCommon) {
    this.rootView = rootView;
    this.lvCommon = lvCommon;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lvCommon is the root itself rather than a looked-up child, so lvCommon and getRoot return
    // the same ListView.
    ListView lvCommon = (ListView) rootView;

    return new ListviewBinding((ListView) rootView, lvCommon);
  }
}
