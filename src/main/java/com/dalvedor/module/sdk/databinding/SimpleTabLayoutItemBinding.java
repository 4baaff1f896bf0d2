/*
 * Binds the simple_tab_layout_item layout, a ConstraintLayout root with an indicator view, an
 * ImageView and a TextView. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves mIndicator, mIvRedPoint and mTvTab in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class SimpleTabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under the id mIndicator satisfies bind; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View mIndicator;

  @NonNull
  public final ImageView mIvRedPoint;

  @NonNull
  public final TextView mTvTab;

  private SimpleTabLayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull View mIndicator,
      @NonNull ImageView mIvRedPoint, @NonNull TextView mTvTab) {
    this.rootView = rootView;
    this.mIndicator = mIndicator;
    this.mIvRedPoint = mIvRedPoint;
    this.mTvTab = mTvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params without attaching; attachToParent true adds the root
    // separately and so needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_tab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTabLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception raised after a break names exactly the
    // child that was not found.
    missingId: {
      id = R.id.mIndicator;
      View mIndicator = rootView.findViewById(id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.mIvRedPoint;
      ImageView mIvRedPoint = rootView.findViewById(id);
      if (mIvRedPoint == null) {
        break missingId;
      }

      id = R.id.mTvTab;
      TextView mTvTab = rootView.findViewById(id);
      if (mTvTab == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class fails here with
      // ClassCastException.
      return new SimpleTabLayoutItemBinding((ConstraintLayout) rootView, mIndicator, mIvRedPoint,
          mTvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
