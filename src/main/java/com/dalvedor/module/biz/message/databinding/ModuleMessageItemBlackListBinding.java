/*
 * Gives typed access to the module_message_item_black_list layout, a ConstraintLayout row with a
 * user avatar and text views for user name, agent name and operation time. The inflate overloads
 * build the tree and pass it to bind. bind finds each view by id in order and builds the holder
 * only when all four are present.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvOperateTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private ModuleMessageItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserHead, @NonNull TextView tvAgentName,
      @NonNull TextView tvOperateTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvAgentName = tvAgentName;
    this.tvOperateTime = tvOperateTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps its layout params. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_message_item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemBlackListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Order is iv_user_head, tv_agent_name, tv_operate_time, tv_user_name. If the first two exist
    // but tv_operate_time does not, the exception names tv_operate_time and tv_user_name is never
    // checked.
    missingId: {
      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_operate_time;
      TextView tvOperateTime = rootView.findViewById(id);
      if (tvOperateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ModuleMessageItemBlackListBinding((ConstraintLayout) rootView, ivUserHead,
          tvAgentName, tvOperateTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
