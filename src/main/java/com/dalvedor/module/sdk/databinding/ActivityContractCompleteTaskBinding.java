/*
 * Inflates the activity_contract_complete_task layout and holds twenty typed child views plus its
 * RelativeLayout root: a commit TextView, a remark EditText, a title bar, and several container
 * and value pairs for dates, next task, executors and status. The containers are FrameLayouts
 * except contentContainer and executorContainer, which are LinearLayouts. inflate builds the tree
 * and hands it to bind, which resolves all twenty IDs in one fixed order and returns a binding
 * only if none is missing.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityContractCompleteTaskBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final FrameLayout chooseStatusContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout endDateContainer;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final EditText etContractRemark;

  @NonNull
  public final LinearLayout executorContainer;

  @NonNull
  public final TextView executorValue;

  @NonNull
  public final FrameLayout nextExecutorContainer;

  @NonNull
  public final TextView nextExecutorValue;

  @NonNull
  public final FrameLayout nextTaskContainer;

  @NonNull
  public final TextView nextTaskValue;

  @NonNull
  public final FrameLayout planDateContainer;

  @NonNull
  public final TextView planDateValue;

  @NonNull
  public final FrameLayout startDateContainer;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TextView taskTypeValue;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so instances come only from bind, which guarantees every argument was found; the
   * parameters follow the same alphabetical order as the fields and the lookups.
   */
  private ActivityContractCompleteTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCommit, @NonNull FrameLayout chooseStatusContainer,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout endDateContainer,
      @NonNull TextView endDateValue, @NonNull EditText etContractRemark,
      @NonNull LinearLayout executorContainer, @NonNull TextView executorValue,
      @NonNull FrameLayout nextExecutorContainer, @NonNull TextView nextExecutorValue,
      @NonNull FrameLayout nextTaskContainer, @NonNull TextView nextTaskValue,
      @NonNull FrameLayout planDateContainer, @NonNull TextView planDateValue,
      @NonNull FrameLayout startDateContainer, @NonNull TextView startDateValue,
      @NonNull TextView statusValue, @NonNull TextView taskType, @NonNull TextView taskTypeValue,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.chooseStatusContainer = chooseStatusContainer;
    this.contentContainer = contentContainer;
    this.endDateContainer = endDateContainer;
    this.endDateValue = endDateValue;
    this.etContractRemark = etContractRemark;
    this.executorContainer = executorContainer;
    this.executorValue = executorValue;
    this.nextExecutorContainer = nextExecutorContainer;
    this.nextExecutorValue = nextExecutorValue;
    this.nextTaskContainer = nextTaskContainer;
    this.nextTaskValue = nextTaskValue;
    this.planDateContainer = planDateContainer;
    this.planDateValue = planDateValue;
    this.startDateContainer = startDateContainer;
    this.startDateValue = startDateValue;
    this.statusValue = statusValue;
    this.taskType = taskType;
    this.taskTypeValue = taskTypeValue;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, since there is no
    // parent type to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; with true the
    // inflater would return the parent and the RelativeLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_contract_complete_task, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractCompleteTaskBinding bind(@NonNull View rootView) {
    int id;
    // All twenty lookups share this labeled block; the first null breaks out, skipping the
    // remaining searches and the constructor.
    missingId: {
      // id is set before each search so that after a break it holds exactly the ID that failed;
      // for example, with both end_date_value and title_bar absent, the block stops at
      // end_date_value and only that name is reported.
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.choose_status_container;
      FrameLayout chooseStatusContainer = rootView.findViewById(id);
      if (chooseStatusContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      FrameLayout endDateContainer = rootView.findViewById(id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      TextView endDateValue = rootView.findViewById(id);
      if (endDateValue == null) {
        break missingId;
      }

      // The remark field must be an EditText; a plain TextView with this ID passes findViewById
      // but fails the implicit generic cast with ClassCastException.
      id = R.id.et_contract_remark;
      EditText etContractRemark = rootView.findViewById(id);
      if (etContractRemark == null) {
        break missingId;
      }

      id = R.id.executor_container;
      LinearLayout executorContainer = rootView.findViewById(id);
      if (executorContainer == null) {
        break missingId;
      }

      id = R.id.executor_value;
      TextView executorValue = rootView.findViewById(id);
      if (executorValue == null) {
        break missingId;
      }

      id = R.id.next_executor_container;
      FrameLayout nextExecutorContainer = rootView.findViewById(id);
      if (nextExecutorContainer == null) {
        break missingId;
      }

      id = R.id.next_executor_value;
      TextView nextExecutorValue = rootView.findViewById(id);
      if (nextExecutorValue == null) {
        break missingId;
      }

      id = R.id.next_task_container;
      FrameLayout nextTaskContainer = rootView.findViewById(id);
      if (nextTaskContainer == null) {
        break missingId;
      }

      id = R.id.next_task_value;
      TextView nextTaskValue = rootView.findViewById(id);
      if (nextTaskValue == null) {
        break missingId;
      }

      id = R.id.plan_date_container;
      FrameLayout planDateContainer = rootView.findViewById(id);
      if (planDateContainer == null) {
        break missingId;
      }

      id = R.id.plan_date_value;
      TextView planDateValue = rootView.findViewById(id);
      if (planDateValue == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      FrameLayout startDateContainer = rootView.findViewById(id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = rootView.findViewById(id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = rootView.findViewById(id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = rootView.findViewById(id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.task_type_value;
      TextView taskTypeValue = rootView.findViewById(id);
      if (taskTypeValue == null) {
        break missingId;
      }

      // Searched last, so a missing title bar is reported only if all nineteen earlier views were
      // found.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout, so a layout whose root is another type fails here
      // even though every child was present.
      return new ActivityContractCompleteTaskBinding((RelativeLayout) rootView, btnCommit,
          chooseStatusContainer, contentContainer, endDateContainer, endDateValue, etContractRemark,
          executorContainer, executorValue, nextExecutorContainer, nextExecutorValue,
          nextTaskContainer, nextTaskValue, planDateContainer, planDateValue, startDateContainer,
          startDateValue, statusValue, taskType, taskTypeValue, titleBar);
    }
    // Only the break path gets here; getResourceName turns the int into its package:id/name form,
    // such as one ending in id/next_task_value, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
