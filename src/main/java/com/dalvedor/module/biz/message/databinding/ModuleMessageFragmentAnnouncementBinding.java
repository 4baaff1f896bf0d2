/*
 * Binds module_message_fragment_announcement, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView. bind looks up only the RecyclerView by id. The SwipeRefreshLayout field is the
 * root itself, so rootView and mSwipeRefreshLayout refer to the same object.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageFragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRvAnnouncement;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  private ModuleMessageFragmentAnnouncementBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mRvAnnouncement, @NonNull SwipeRefreshLayout mSwipeRefreshLayout) {
    this.rootView = rootView;
    this.mRvAnnouncement = mRvAnnouncement;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageFragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageFragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the SwipeRefreshLayout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.module_message_fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageFragmentAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRvAnnouncement;
      RecyclerView mRvAnnouncement = rootView.findViewById(id);
      if (mRvAnnouncement == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so a root of any other type throws
      // ClassCastException here, and mRvAnnouncement is the only id that can be reported missing.
      SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ModuleMessageFragmentAnnouncementBinding((SwipeRefreshLayout) rootView,
          mRvAnnouncement, mSwipeRefreshLayout);
    }
    // Reached only when mRvAnnouncement is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
