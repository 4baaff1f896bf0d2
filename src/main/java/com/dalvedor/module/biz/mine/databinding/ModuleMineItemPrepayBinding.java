/*
 * Binds the prepay item: a ConstraintLayout root with two ImageViews and two TextViews. inflate
 * builds the tree from the layout and passes it to bind. bind checks the four children in field
 * order and returns a binding only if all are found. Otherwise it throws NullPointerException
 * naming the first absent ID, so each public field is non-null on any instance.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemPrepayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvQuestion;

  @NonNull
  public final ImageView mIvSelect;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvTitle;

  private ModuleMineItemPrepayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvQuestion, @NonNull ImageView mIvSelect, @NonNull TextView mTvCount,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvQuestion = mIvQuestion;
    this.mIvSelect = mIvSelect;
    this.mTvCount = mTvCount;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the parent only supplies layout params until addView runs on
    // request, and then it must be non-null.
    View root = inflater.inflate(R.layout.module_mine_item_prepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPrepayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Order: mIvQuestion, mIvSelect, mTvCount, mTvTitle. If mIvSelect and mTvTitle are both
    // absent, the check stops at mIvSelect and reports it.
    missingId: {
      id = R.id.mIvQuestion;
      ImageView mIvQuestion = rootView.findViewById(id);
      if (mIvQuestion == null) {
        break missingId;
      }

      id = R.id.mIvSelect;
      ImageView mIvSelect = rootView.findViewById(id);
      if (mIvSelect == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = rootView.findViewById(id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds.
      return new ModuleMineItemPrepayBinding((ConstraintLayout) rootView, mIvQuestion, mIvSelect,
          mTvCount, mTvTitle);
    }
    // getResourceName makes the reported ID readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
