/*
 * Holds typed references to the six children of the item_remind_list layout: one ImageView and
 * five TextViews under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the children in field order and either constructs the binding or throws, naming the
 * first missing id. Field names are camel case while the ids are underscored, so the exception
 * text uses the underscored form.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemRemindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemindTodoStatus;

  @NonNull
  public final TextView tvRemindEndTime;

  @NonNull
  public final TextView tvRemindReminderType;

  @NonNull
  public final TextView tvRemindStartTime;

  @NonNull
  public final TextView tvRemindTitle;

  @NonNull
  public final TextView tvRemindToDoStatus;

  private ItemRemindListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemindTodoStatus, @NonNull TextView tvRemindEndTime,
      @NonNull TextView tvRemindReminderType, @NonNull TextView tvRemindStartTime,
      @NonNull TextView tvRemindTitle, @NonNull TextView tvRemindToDoStatus) {
    this.rootView = rootView;
    this.ivRemindTodoStatus = ivRemindTodoStatus;
    this.tvRemindEndTime = tvRemindEndTime;
    this.tvRemindReminderType = tvRemindReminderType;
    this.tvRemindStartTime = tvRemindStartTime;
    this.tvRemindTitle = tvRemindTitle;
    this.tvRemindToDoStatus = tvRemindToDoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A supplied parent shapes the root's layout params. The item is attached with addView only on
   * request, so bind always works on the LinearLayout root.
   */
  @NonNull
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_remind_start_time is absent, the first three lookups succeed, id is left at
   * R.id.tv_remind_start_time, and the remaining two lookups are skipped.
   */
  @NonNull
  public static ItemRemindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_remind_todo_status;
      ImageView ivRemindTodoStatus = rootView.findViewById(id);
      if (ivRemindTodoStatus == null) {
        break missingId;
      }

      id = R.id.tv_remind_end_time;
      TextView tvRemindEndTime = rootView.findViewById(id);
      if (tvRemindEndTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_reminder_type;
      TextView tvRemindReminderType = rootView.findViewById(id);
      if (tvRemindReminderType == null) {
        break missingId;
      }

      id = R.id.tv_remind_start_time;
      TextView tvRemindStartTime = rootView.findViewById(id);
      if (tvRemindStartTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView tvRemindTitle = rootView.findViewById(id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_to_do_status;
      TextView tvRemindToDoStatus = rootView.findViewById(id);
      if (tvRemindToDoStatus == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups pass.
      return new ItemRemindListBinding((LinearLayout) rootView, ivRemindTodoStatus,
          tvRemindEndTime, tvRemindReminderType, tvRemindStartTime, tvRemindTitle,
          tvRemindToDoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
