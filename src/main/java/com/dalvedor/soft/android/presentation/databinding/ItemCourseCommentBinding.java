/*
 * Binds the item_course_comment layout's ConstraintLayout root and seven children, one
 * LinearLayout, one ImageView and five TextViews, to final fields. inflate builds the tree and
 * delegates to bind. bind resolves the snake_case IDs in declaration order and throws naming the
 * first missing one. Fields use camelCase forms of those IDs, such as cvReply for cv_reply.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID cv_reply must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout cvReply;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvTime;

  private ItemCourseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvReply, @NonNull ImageView ivPhoto, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvReply = cvReply;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that after a break it names the view that was not found.
      id = R.id.cv_reply;
      LinearLayout cvReply = rootView.findViewById(id);
      if (cvReply == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemCourseCommentBinding((ConstraintLayout) rootView, cvReply, ivPhoto, tvContent,
          tvName, tvReplyContent, tvReplyTime, tvTime);
    }
    // Example: if tv_reply_content is absent but every earlier view exists, id equals
    // R.id.tv_reply_content and the message ends with a name of the form
    // package:id/tv_reply_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
