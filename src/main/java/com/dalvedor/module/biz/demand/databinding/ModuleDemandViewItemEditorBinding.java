/*
 * Binds the module_demand_view_item_editor layout, whose root must be a ConstraintLayout, to its
 * EditText and two TextViews. Inflating and binding run in sequence: inflate builds the view tree,
 * then bind looks up mEtItemContent, mTvItemTheme and mTvMust by id in that order. If any is
 * absent, bind throws NullPointerException naming that id, and no instance is created.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;

public final class ModuleDemandViewItemEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtItemContent;

  @NonNull
  public final TextView mTvItemTheme;

  @NonNull
  public final TextView mTvMust;

  private ModuleDemandViewItemEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtItemContent, @NonNull TextView mTvItemTheme, @NonNull TextView mTvMust) {
    this.rootView = rootView;
    this.mEtItemContent = mEtItemContent;
    this.mTvItemTheme = mTvItemTheme;
    this.mTvMust = mTvMust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandViewItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandViewItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view for bind; the
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_demand_view_item_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandViewItemEditorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.mEtItemContent;
      EditText mEtItemContent = rootView.findViewById(id);
      if (mEtItemContent == null) {
        break missingId;
      }

      id = R.id.mTvItemTheme;
      TextView mTvItemTheme = rootView.findViewById(id);
      if (mTvItemTheme == null) {
        break missingId;
      }

      id = R.id.mTvMust;
      TextView mTvMust = rootView.findViewById(id);
      if (mTvMust == null) {
        break missingId;
      }

      // All three children were found by this point; the cast fails with ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ModuleDemandViewItemEditorBinding((ConstraintLayout) rootView, mEtItemContent,
          mTvItemTheme, mTvMust);
    }
    // id names the last lookup attempted, which is the one that returned null; for example, a
    // missing mTvMust reports R.id.mTvMust even though the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
