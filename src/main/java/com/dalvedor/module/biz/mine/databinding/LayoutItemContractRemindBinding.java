/*
 * Binds the contract reminder item layout to five typed fields, one of which is the module's
 * ShapeTextView. inflate produces the view tree and passes its root to bind. bind resolves each
 * field by id in declaration order and throws with the resource name of the first missing id;
 * otherwise it builds the binding, whose fields then never change.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutItemContractRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRemindContent;

  /**
   * The layout must use ShapeTextView, or a subclass of it, for this id.
   */
  @NonNull
  public final ShapeTextView tvRemindStatus;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  private LayoutItemContractRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRemindContent, @NonNull ShapeTextView tvRemindStatus,
      @NonNull TextView tvReminder, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindStatus = tvRemindStatus;
    this.tvReminder = tvReminder;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemContractRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemContractRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_contract_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemContractRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.tvRemindContent;
      TextView tvRemindContent = rootView.findViewById(id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tvRemindStatus;
      // This lookup is typed as ShapeTextView. The null check catches only an absent id; a view of
      // another class under this id makes the assignment throw ClassCastException instead.
      ShapeTextView tvRemindStatus = rootView.findViewById(id);
      if (tvRemindStatus == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemContractRemindBinding((ConstraintLayout) rootView, tvRemindContent,
          tvRemindStatus, tvReminder, tvStartDate, tvStartTime);
    }
    // Converts the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
