/*
 * Binds the ratio dialog layout to typed view references: inflate loads the layout resource and
 * hands its root to bind, which finds the three TextViews and the plain View by id and returns a
 * holder only when all four exist. The root, cast to ConstraintLayout, is kept privately and
 * exposed through getRoot.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentRatioDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView mTvKnow;
  public final TextView mTvRatio;
  public final TextView mTvRoundRatio;
  public final View view;

  private ModuleMineFragmentRatioDialogBinding(ConstraintLayout rootView, TextView mTvKnow, TextView mTvRatio, TextView mTvRoundRatio, View view) {
    this.rootView = rootView;
    this.mTvKnow = mTvKnow;
    this.mTvRatio = mTvRatio;
    this.mTvRoundRatio = mTvRoundRatio;
    this.view = view;
  }

  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ModuleMineFragmentRatioDialogBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ModuleMineFragmentRatioDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand, so the parent must be non-null when attachToParent is true.
    View root = layoutInflater.inflate(R.layout.module_mine_fragment_ratio_dialog, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  public static ModuleMineFragmentRatioDialogBinding bind(View view) {
    int id = R.id.mTvKnow;
    TextView mTvKnow = (TextView) view.findViewById(id);
    if (mTvKnow != null) {
      id = R.id.mTvRatio;
      TextView mTvRatio = (TextView) view.findViewById(id);
      if (mTvRatio != null) {
        id = R.id.mTvRoundRatio;
        TextView mTvRoundRatio = (TextView) view.findViewById(id);
        if (mTvRoundRatio != null) {
          id = R.id.view;
          View childView = view.findViewById(id);
          if (childView != null) {
            return new ModuleMineFragmentRatioDialogBinding((ConstraintLayout) view, mTvKnow, mTvRatio, mTvRoundRatio, childView);
          }
        }
      }
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
