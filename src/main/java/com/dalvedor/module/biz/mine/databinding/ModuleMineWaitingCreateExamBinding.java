/*
 * Binds one layout resource whose root is a RelativeLayout and which holds one required TextView.
 * The root is exposed twice, as getRoot and as rlCrateExamEmptyContainer, and both are the same
 * object.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineWaitingCreateExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCrateExamEmptyContainer;

  @NonNull
  public final TextView tvCreateExamEmptyTip;

  private ModuleMineWaitingCreateExamBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCrateExamEmptyContainer, @NonNull TextView tvCreateExamEmptyTip) {
    this.rootView = rootView;
    this.rlCrateExamEmptyContainer = rlCrateExamEmptyContainer;
    this.tvCreateExamEmptyTip = tvCreateExamEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineWaitingCreateExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineWaitingCreateExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached only through addView when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_mine_waiting_create_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineWaitingCreateExamBinding bind(@NonNull View rootView) {
    // The root itself is this field, so the cast runs before any lookup; a root of another type
    // throws ClassCastException before the TextView is searched for.
    RelativeLayout rlCrateExamEmptyContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Only one child is looked up; if it is absent, id still holds its value and the throw below
      // names it.
      id = R.id.tv_create_exam_empty_tip;
      TextView tvCreateExamEmptyTip = rootView.findViewById(id);
      if (tvCreateExamEmptyTip == null) {
        break missingId;
      }

      return new ModuleMineWaitingCreateExamBinding((RelativeLayout) rootView,
          rlCrateExamEmptyContainer, tvCreateExamEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
