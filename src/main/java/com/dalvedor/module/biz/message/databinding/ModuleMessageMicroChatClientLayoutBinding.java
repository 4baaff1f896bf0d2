/*
 * Gives typed access to the module_message_micro_chat_client_layout layout: a LinearLayout root
 * holding a NoScrollViewPager and a TitleBar. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves both views by ID in that order and returns a binding only when
 * both exist; otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageMicroChatClientLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager microChatClientViewpager;

  @NonNull
  public final TitleBar titleBarMicroClient;

  private ModuleMessageMicroChatClientLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager microChatClientViewpager, @NonNull TitleBar titleBarMicroClient) {
    this.rootView = rootView;
    this.microChatClientViewpager = microChatClientViewpager;
    this.titleBarMicroClient = titleBarMicroClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageMicroChatClientLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageMicroChatClientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as
    // attaching during inflation; a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.module_message_micro_chat_client_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageMicroChatClientLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and the id
    // left behind identifies the missing view.
    missingId: {
      id = R.id.micro_chat_client_viewpager;
      NoScrollViewPager microChatClientViewpager = rootView.findViewById(id);
      if (microChatClientViewpager == null) {
        break missingId;
      }

      id = R.id.title_bar_micro_client;
      TitleBar titleBarMicroClient = rootView.findViewById(id);
      if (titleBarMicroClient == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a LinearLayout.
      return new ModuleMessageMicroChatClientLayoutBinding((LinearLayout) rootView,
          microChatClientViewpager, titleBarMicroClient);
    }
    // If the viewpager is absent, id still holds micro_chat_client_viewpager, and the title bar
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
