/*
 * Gives typed access to the module_message_fragment_oa_email_send layout, a SwipeRefreshLayout
 * root wrapping the sent-email list. The inflate overloads build the tree and hand it to bind.
 * bind finds the RecyclerView by id and stores it next to the root, which doubles as the swipe
 * field.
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

public final class ModuleMessageFragmentOaEmailSendBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvEmailSendTask;

  @NonNull
  public final SwipeRefreshLayout swipeSendList;

  /**
   * rootView and swipeSendList are given the same object by bind, so refreshing through either one
   * affects one view.
   */
  private ModuleMessageFragmentOaEmailSendBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvEmailSendTask, @NonNull SwipeRefreshLayout swipeSendList) {
    this.rootView = rootView;
    this.rvEmailSendTask = rvEmailSendTask;
    this.swipeSendList = swipeSendList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageFragmentOaEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageFragmentOaEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps its layout params; addView then attaches
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_message_fragment_oa_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageFragmentOaEmailSendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Only the list can be missing, so any exception from here names rv_email_send_task.
    missingId: {
      id = R.id.rv_email_send_task;
      RecyclerView rvEmailSendTask = rootView.findViewById(id);
      if (rvEmailSendTask == null) {
        break missingId;
      }

      // This reuses the root instead of searching for a child. A root that is not a
      // SwipeRefreshLayout fails this cast.
      SwipeRefreshLayout swipeSendList = (SwipeRefreshLayout) rootView;

      return new ModuleMessageFragmentOaEmailSendBinding((SwipeRefreshLayout) rootView,
          rvEmailSendTask, swipeSendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
