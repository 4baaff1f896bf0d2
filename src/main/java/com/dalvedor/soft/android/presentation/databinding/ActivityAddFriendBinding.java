/*
 * Binds the twelve required views of the activity_add_friend layout, whose root is a LinearLayout.
 * They include a search view, a search result row, two invite rows and an add-contact section.
 * Both inflate overloads build the root and route it through bind, which is the only caller of the
 * private constructor. bind resolves each id in field order and throws a NullPointerException
 * naming the first missing id, so every public field of a returned binding is non-null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields below are public and final, so callers read the views directly but cannot replace
   * them.
   */
  @NonNull
  public final TextView addAdded;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView addHead;

  @NonNull
  public final TextView addName;

  @NonNull
  public final ImageView ivInviteWeixinGroupImage;

  @NonNull
  public final ImageView ivInviteWeixinImage;

  @NonNull
  public final LinearLayout layoutAddContact;

  @NonNull
  public final RelativeLayout rlWeixinGroupInvite;

  @NonNull
  public final RelativeLayout rlWeixinInvite;

  @NonNull
  public final SearchView searchFriend;

  @NonNull
  public final RelativeLayout searchResult;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView addAdded,
      @NonNull ImageView addBtn, @NonNull ImageView addHead, @NonNull TextView addName,
      @NonNull ImageView ivInviteWeixinGroupImage, @NonNull ImageView ivInviteWeixinImage,
      @NonNull LinearLayout layoutAddContact, @NonNull RelativeLayout rlWeixinGroupInvite,
      @NonNull RelativeLayout rlWeixinInvite, @NonNull SearchView searchFriend,
      @NonNull RelativeLayout searchResult, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addAdded = addAdded;
    this.addBtn = addBtn;
    this.addHead = addHead;
    this.addName = addName;
    this.ivInviteWeixinGroupImage = ivInviteWeixinGroupImage;
    this.ivInviteWeixinImage = ivInviteWeixinImage;
    this.layoutAddContact = layoutAddContact;
    this.rlWeixinGroupInvite = rlWeixinGroupInvite;
    this.rlWeixinInvite = rlWeixinInvite;
    this.searchFriend = searchFriend;
    this.searchResult = searchResult;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation. Attaching is done
    // separately, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that failed, and the code after this block reports it.
    missingId: {
      id = R.id.add_added;
      // A view that has this id but a different type throws ClassCastException at this assignment
      // instead of reaching the null check.
      TextView addAdded = rootView.findViewById(id);
      if (addAdded == null) {
        break missingId;
      }

      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_head;
      ImageView addHead = rootView.findViewById(id);
      if (addHead == null) {
        break missingId;
      }

      id = R.id.add_name;
      TextView addName = rootView.findViewById(id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.iv_invite_weixin_group_image;
      ImageView ivInviteWeixinGroupImage = rootView.findViewById(id);
      if (ivInviteWeixinGroupImage == null) {
        break missingId;
      }

      id = R.id.iv_invite_weixin_image;
      ImageView ivInviteWeixinImage = rootView.findViewById(id);
      if (ivInviteWeixinImage == null) {
        break missingId;
      }

      id = R.id.layout_add_contact;
      LinearLayout layoutAddContact = rootView.findViewById(id);
      if (layoutAddContact == null) {
        break missingId;
      }

      id = R.id.rl_weixin_group_invite;
      RelativeLayout rlWeixinGroupInvite = rootView.findViewById(id);
      if (rlWeixinGroupInvite == null) {
        break missingId;
      }

      id = R.id.rl_weixin_invite;
      RelativeLayout rlWeixinInvite = rootView.findViewById(id);
      if (rlWeixinInvite == null) {
        break missingId;
      }

      id = R.id.search_friend;
      // SearchView here is the module's own class imported above, not android.widget.SearchView,
      // so the layout must declare that class.
      SearchView searchFriend = rootView.findViewById(id);
      if (searchFriend == null) {
        break missingId;
      }

      id = R.id.search_result;
      RelativeLayout searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing; title_bar is
      // checked last.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is then cast to LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, addAdded, addBtn, addHead, addName,
          ivInviteWeixinGroupImage, ivInviteWeixinImage, layoutAddContact, rlWeixinGroupInvite,
          rlWeixinInvite, searchFriend, searchResult, titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
