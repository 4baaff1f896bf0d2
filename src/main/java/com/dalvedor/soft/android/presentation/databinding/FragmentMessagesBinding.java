package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_messages.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code R.id.iv_find_friend} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ImageView ivFindFriend;

  /**
   * The {@code R.id.iv_message_add_friend} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ImageView ivMessageAddFriend;

  /**
   * The {@code R.id.ivMessageSetting} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ImageView ivMessageSetting;

  /**
   * The {@code R.id.title_bar} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The {@code R.id.xrv_messages} resource ID for {@link #rootView}.
   */
  @NonNull
  public final RecyclerView xrvMessages;

  /**
   * Private so that instances are only built by bind() after every child view has been found.
   */
  private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFindFriend,
      @NonNull ImageView ivMessageAddFriend, @NonNull ImageView ivMessageSetting,
      @NonNull TitleBar titleBar, @NonNull RecyclerView xrvMessages) {
    this.rootView = rootView;
    this.ivFindFriend = ivFindFriend;
    this.ivMessageAddFriend = ivMessageAddFriend;
    this.ivMessageSetting = ivMessageSetting;
    this.titleBar = titleBar;
    this.xrvMessages = xrvMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, then added to the parent, which must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found.
    // Lookups after that one are skipped.
    missingId: {
      id = R.id.iv_find_friend;
      ImageView ivFindFriend = (ImageView) rootView.findViewById(id);
      if (ivFindFriend == null) {
        break missingId;
      }

      id = R.id.iv_message_add_friend;
      ImageView ivMessageAddFriend = (ImageView) rootView.findViewById(id);
      if (ivMessageAddFriend == null) {
        break missingId;
      }

      id = R.id.ivMessageSetting;
      ImageView ivMessageSetting = (ImageView) rootView.findViewById(id);
      if (ivMessageSetting == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.optimize.R, while the other four come from this module's R.
      // The layout must use that same ID for the title bar.
      id = com.dalvedor.optimize.R.id.title_bar;
      // The cast throws ClassCastException if the view with this ID is not a TitleBar.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xrv_messages;
      // Typed as RecyclerView, so any RecyclerView subclass declared in the layout passes the
      // cast.
      RecyclerView xrvMessages = (RecyclerView) rootView.findViewById(id);
      if (xrvMessages == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a LinearLayout.
      return new FragmentMessagesBinding((LinearLayout) rootView, ivFindFriend,
          ivMessageAddFriend, ivMessageSetting, titleBar, xrvMessages);
    }
    // Names the missing view by its full resource name rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
