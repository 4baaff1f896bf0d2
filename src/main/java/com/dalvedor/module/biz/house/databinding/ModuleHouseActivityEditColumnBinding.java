/*
 * Binds the layout module_house_activity_edit_column, whose ConstraintLayout root contains a
 * nested ConstraintLayout, a RecyclerView, a TitleBar and a TextView. Inflation through either
 * inflate method ends in bind, which looks up these four ids in a fixed order. It builds the
 * binding only if all four are found; otherwise it throws a NullPointerException carrying the name
 * of the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityEditColumnBinding implements ViewBinding {
  /**
   * Private root, returned typed as ConstraintLayout by getRoot; it is distinct from mRlColumnTip,
   * which is a child ConstraintLayout found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mRlColumnTip;

  @NonNull
  public final RecyclerView mRvColumn;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvTip;

  private ModuleHouseActivityEditColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mRlColumnTip, @NonNull RecyclerView mRvColumn,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.mRlColumnTip = mRlColumnTip;
    this.mRvColumn = mRvColumn;
    this.mTitleBar = mTitleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityEditColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityEditColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is still detached at this point. Attaching is done separately so that bind
    // receives this view rather than the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_house_activity_edit_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityEditColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the failing id, and
    // the search stops at the first missing view.
    missingId: {
      id = R.id.mRlColumnTip;
      ConstraintLayout mRlColumnTip = rootView.findViewById(id);
      if (mRlColumnTip == null) {
        break missingId;
      }

      id = R.id.mRvColumn;
      RecyclerView mRvColumn = rootView.findViewById(id);
      if (mRvColumn == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // bind also accepts a view inflated elsewhere, but its root must be a ConstraintLayout for
      // this cast to succeed.
      return new ModuleHouseActivityEditColumnBinding((ConstraintLayout) rootView, mRlColumnTip,
          mRvColumn, mTitleBar, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
