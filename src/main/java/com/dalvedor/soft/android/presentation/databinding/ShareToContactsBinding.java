/*
 * Binds the share_to_contacts layout, a LinearLayout with a custom expandable friends list and a
 * title bar, to typed fields. The inflate overloads inflate and hand off to bind, which resolves
 * both views by ID, the title bar through an ID from another module's R class. A finished binding
 * holds only the root and these two views, set once in the constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.custom.widget.MyExpandableListView;
import com.dalvedor.soft.android.presentation.R;

public final class ShareToContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyExpandableListView lvFriends;

  @NonNull
  public final TitleBar titleBar;

  private ShareToContactsBinding(@NonNull LinearLayout rootView,
      @NonNull MyExpandableListView lvFriends, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lvFriends = lvFriends;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.share_to_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_friends;
      // The list is checked first, so if both views are missing the error names lv_friends.
      MyExpandableListView lvFriends = rootView.findViewById(id);
      if (lvFriends == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.optimize.R, not this module's R. The lookup only succeeds if
      // the layout's title bar carries that ID.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Both views were found; the cast needs the layout's root to be a LinearLayout.
      return new ShareToContactsBinding((LinearLayout) rootView, lvFriends, titleBar);
    }
    // The resource name comes from the root view's resources, which must know the ID left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
