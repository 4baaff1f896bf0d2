/*
 * Binds the views of the fragment_entry_clerk_update layout, a LinearLayout holding a RecyclerView
 * and a TitleBar, into typed final fields. Either inflate overload builds the layout and hands the
 * root to bind. bind looks up each child by id and fails fast if one is absent, so a returned
 * binding always holds non-null views.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class FragmentEntryClerkUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEntryClerkUpdate;

  @NonNull
  public final TitleBar titleBar;

  private FragmentEntryClerkUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEntryClerkUpdate, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvEntryClerkUpdate = rvEntryClerkUpdate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryClerkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryClerkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to it, while false keeps it
    // unattached. Attaching happens separately below, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_entry_clerk_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryClerkUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the first view not
      // found.
      id = R.id.rvEntryClerkUpdate;
      RecyclerView rvEntryClerkUpdate = rootView.findViewById(id);
      if (rvEntryClerkUpdate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEntryClerkUpdateBinding((LinearLayout) rootView, rvEntryClerkUpdate,
          titleBar);
    }
    // getResourceName turns the integer id into its full resource name for the message, such as
    // package:id/titleBar when only the title bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
