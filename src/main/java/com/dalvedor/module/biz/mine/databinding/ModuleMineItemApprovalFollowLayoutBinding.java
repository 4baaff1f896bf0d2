/*
 * Holds typed references to the nine child views of the module_mine_item_approval_follow_layout
 * layout, whose root is a RelativeLayout. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each child by id, checks that it is present and passes all of them
 * to the private constructor. bind can also be called directly on a tree that was inflated
 * elsewhere. The fields are final once construction ends, so one binding stays tied to one view
 * tree.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemApprovalFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView itemFollowApprovalTime;

  @NonNull
  public final TextView itemFollowContent;

  @NonNull
  public final TextView itemFollowStatus;

  @NonNull
  public final TextView itemFollowTime;

  @NonNull
  public final TextView itemFollowTitle;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ModuleMineItemApprovalFollowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTxt, @NonNull TextView itemFollowApprovalTime,
      @NonNull TextView itemFollowContent, @NonNull TextView itemFollowStatus,
      @NonNull TextView itemFollowTime, @NonNull TextView itemFollowTitle,
      @NonNull TextView timeTxt, @NonNull LinearLayout titleLl, @NonNull View view) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.itemFollowApprovalTime = itemFollowApprovalTime;
    this.itemFollowContent = itemFollowContent;
    this.itemFollowStatus = itemFollowStatus;
    this.itemFollowTime = itemFollowTime;
    this.itemFollowTitle = itemFollowTitle;
    this.timeTxt = timeTxt;
    this.titleLl = titleLl;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemApprovalFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes from the XML are not turned into layout
    // params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemApprovalFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and the parent only supplies layout params for the root.
    // Inflating with true would return the parent, so bind would search the wrong view; attaching
    // is done by hand below instead.
    View root = inflater.inflate(R.layout.module_mine_item_approval_follow_layout, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemApprovalFollowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so when several views are absent only the first is reported. For
    // example, if both content_txt and time_txt are absent, the message names content_txt.
    missingId: {
      id = R.id.content_txt;
      // findViewById matches rootView itself or any descendant. A view with this id but another
      // class makes the cast throw ClassCastException rather than leave the block.
      TextView contentTxt = (TextView) rootView.findViewById(id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.item_follow_approval_time;
      TextView itemFollowApprovalTime = (TextView) rootView.findViewById(id);
      if (itemFollowApprovalTime == null) {
        break missingId;
      }

      id = R.id.item_follow_content;
      TextView itemFollowContent = (TextView) rootView.findViewById(id);
      if (itemFollowContent == null) {
        break missingId;
      }

      id = R.id.item_follow_status;
      TextView itemFollowStatus = (TextView) rootView.findViewById(id);
      if (itemFollowStatus == null) {
        break missingId;
      }

      id = R.id.item_follow_time;
      TextView itemFollowTime = (TextView) rootView.findViewById(id);
      if (itemFollowTime == null) {
        break missingId;
      }

      id = R.id.item_follow_title;
      TextView itemFollowTitle = (TextView) rootView.findViewById(id);
      if (itemFollowTitle == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = (TextView) rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ModuleMineItemApprovalFollowLayoutBinding((RelativeLayout) rootView, contentTxt,
          itemFollowApprovalTime, itemFollowContent, itemFollowStatus, itemFollowTime,
          itemFollowTitle, timeTxt, titleLl, view);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
