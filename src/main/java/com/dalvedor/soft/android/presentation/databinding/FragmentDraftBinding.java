/*
 * Binds the draft screen layout: a constraint-layout root with a swipe-to-refresh container and a
 * recycler list. Callers inflate or bind once, then use refreshLayout and rvList directly. bind
 * looks up the refresh layout before the list, so when both are absent only refreshLayout is
 * reported.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // These ids come from the Presentation and dynamic R classes rather than this package's R;
      // findViewById matches by numeric value, so each constant must equal the id used in the
      // inflated layout.
      id = com.dalvedor.soft.android.Presentation.R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(com.dalvedor.dynamic.R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout and throws
      // ClassCastException for any other root type.
      return new FragmentDraftBinding((ConstraintLayout) rootView, refreshLayout, rvList);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
