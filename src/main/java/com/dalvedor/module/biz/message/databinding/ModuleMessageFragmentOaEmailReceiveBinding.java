/*
 * Gives typed access to the module_message_fragment_oa_email_receive layout, whose root is a
 * SwipeRefreshLayout holding the received-email list. The inflate overloads create the tree and
 * pass the root to bind. bind looks up the RecyclerView by id and wraps it together with the root.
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

public final class ModuleMessageFragmentOaEmailReceiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvEmailReceiveTask;

  @NonNull
  public final SwipeRefreshLayout swipeReceiveList;

  /**
   * swipeReceiveList and rootView receive the same object, so the public field and getRoot()
   * return one SwipeRefreshLayout.
   */
  private ModuleMessageFragmentOaEmailReceiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvEmailReceiveTask, @NonNull SwipeRefreshLayout swipeReceiveList) {
    this.rootView = rootView;
    this.rvEmailReceiveTask = rvEmailReceiveTask;
    this.swipeReceiveList = swipeReceiveList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageFragmentOaEmailReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageFragmentOaEmailReceiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach false, so the parent's layout params
    // still apply. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_message_fragment_oa_email_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageFragmentOaEmailReceiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The list is the only lookup here, so a thrown message always names rv_email_receive_task.
    missingId: {
      id = R.id.rv_email_receive_task;
      RecyclerView rvEmailReceiveTask = rootView.findViewById(id);
      if (rvEmailReceiveTask == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so no lookup is made. The cast throws
      // ClassCastException if the layout's root is of another type.
      SwipeRefreshLayout swipeReceiveList = (SwipeRefreshLayout) rootView;

      return new ModuleMessageFragmentOaEmailReceiveBinding((SwipeRefreshLayout) rootView,
          rvEmailReceiveTask, swipeReceiveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
