/*
 * Gives typed access to the views of the module_message_fragment_micro_chat_client layout. The
 * inflate overloads build the view tree and pass its root to bind. bind finds the empty view and
 * the message list by id and wraps them, with the FrameLayout root, in one immutable holder.
 * Callers then reach the views through the public fields and the root through getRoot.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.emptyview.CommonEmptyView;

public final class ModuleMessageFragmentMicroChatClientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonEmptyView commonEmptyView;

  @NonNull
  public final RecyclerView rvCommonMessageList;

  /**
   * Private, so an instance only comes out of bind, after both child views have been found.
   */
  private ModuleMessageFragmentMicroChatClientBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView commonEmptyView, @NonNull RecyclerView rvCommonMessageList) {
    this.rootView = rootView;
    this.commonEmptyView = commonEmptyView;
    this.rvCommonMessageList = rvCommonMessageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageFragmentMicroChatClientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageFragmentMicroChatClientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, but the root is attached by hand below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_message_fragment_micro_chat_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageFragmentMicroChatClientBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed. For example, if the empty view is found but the list is not, id is
    // R.id.rv_common_message_list and the exception names that id.
    missingId: {
      id = R.id.common_empty_view;
      CommonEmptyView commonEmptyView = rootView.findViewById(id);
      if (commonEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_common_message_list;
      RecyclerView rvCommonMessageList = rootView.findViewById(id);
      if (rvCommonMessageList == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ModuleMessageFragmentMicroChatClientBinding((FrameLayout) rootView, commonEmptyView,
          rvCommonMessageList);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
