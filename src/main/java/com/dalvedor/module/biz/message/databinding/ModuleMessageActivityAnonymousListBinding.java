/*
 * Binds module_message_activity_anonymous_list to a RecyclerView and a TitleBar under a
 * LinearLayout root. inflate creates the tree, attaches it to the parent only on request, and
 * calls bind. bind finds each child by id, throws NullPointerException naming the first absent
 * one, and otherwise wraps the root and both children in a new binding.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityAnonymousListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here, and nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rlAnonymousList;

  @NonNull
  public final TitleBar titlebarMessage;

  private ModuleMessageActivityAnonymousListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlAnonymousList, @NonNull TitleBar titlebarMessage) {
    this.rootView = rootView;
    this.rlAnonymousList = rlAnonymousList;
    this.titlebarMessage = titlebarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityAnonymousListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityAnonymousListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_message_activity_anonymous_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityAnonymousListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The list is checked before the title bar, so if both are missing the exception names
      // rlAnonymousList.
      id = R.id.rlAnonymousList;
      RecyclerView rlAnonymousList = rootView.findViewById(id);
      if (rlAnonymousList == null) {
        break missingId;
      }

      // The XML id is titlebar_message, with an underscore, while the field is named
      // titlebarMessage.
      id = R.id.titlebar_message;
      TitleBar titlebarMessage = rootView.findViewById(id);
      if (titlebarMessage == null) {
        break missingId;
      }

      // This requires a LinearLayout root, and any other root type throws ClassCastException.
      return new ModuleMessageActivityAnonymousListBinding((LinearLayout) rootView, rlAnonymousList,
          titlebarMessage);
    }
    // id still holds whichever of the two lookups returned null, and its full resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
