/*
 * Turns the dialog_clocking_range layout into an object whose fields hold its LinearLayout root
 * and three TextViews. Callers either inflate a fresh view tree or hand an existing one to bind.
 * Both inflate overloads end in bind, which looks up each child by id and fails with a
 * NullPointerException naming the first id it cannot find. The finished object keeps references
 * only and does no later lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogClockingRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDialogClockingRangeLayout;

  @NonNull
  public final TextView tvDialogClockingRangeLeft;

  @NonNull
  public final TextView tvDialogClockingRangeRight;

  @NonNull
  public final TextView tvDialogClockingRangeTime;

  private DialogClockingRangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogClockingRangeLayout,
      @NonNull TextView tvDialogClockingRangeLeft, @NonNull TextView tvDialogClockingRangeRight,
      @NonNull TextView tvDialogClockingRangeTime) {
    this.rootView = rootView;
    this.llDialogClockingRangeLayout = llDialogClockingRangeLayout;
    this.tvDialogClockingRangeLeft = tvDialogClockingRangeLeft;
    this.tvDialogClockingRangeRight = tvDialogClockingRangeRight;
    this.tvDialogClockingRangeTime = tvDialogClockingRangeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockingRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root comes back detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockingRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without adding it. Attaching is done by hand below so the returned view is the layout
    // root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_clocking_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockingRangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout llDialogClockingRangeLayout = (LinearLayout) rootView;

      id = R.id.tv_dialog_clocking_range_left;
      TextView tvDialogClockingRangeLeft = rootView.findViewById(id);
      if (tvDialogClockingRangeLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_clocking_range_right;
      TextView tvDialogClockingRangeRight = rootView.findViewById(id);
      if (tvDialogClockingRangeRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_clocking_range_time;
      TextView tvDialogClockingRangeTime = rootView.findViewById(id);
      if (tvDialogClockingRangeTime == null) {
        break missingId;
      }

      return new DialogClockingRangeBinding((LinearLayout) rootView,
          llDialogClockingRangeLayout, tvDialogClockingRangeLeft, tvDialogClockingRangeRight,
          tvDialogClockingRangeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
