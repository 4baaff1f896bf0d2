/*
 * Binds one layout resource to a holder of its ConstraintLayout root and nine children: three
 * RelativeLayouts, four TextViews and two plain Views. inflate builds the tree and passes it on;
 * bind finds every child by id in declaration order and throws on the first one not found. The
 * holder is created only after all nine lookups succeed, so its public fields are never null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineWidgetVipExpValueBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mRLBar;

  @NonNull
  public final RelativeLayout mRlSeekValue;

  @NonNull
  public final RelativeLayout mRlThumb;

  @NonNull
  public final TextView mSeekValue;

  @NonNull
  public final TextView mTvDifferenceValue;

  @NonNull
  public final TextView mTvNextName;

  @NonNull
  public final TextView mTvNowName;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewProgress;

  /**
   * Private and fed only by bind, so the field assignments below never receive an unchecked
   * reference.
   */
  private ModuleMineWidgetVipExpValueBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mRLBar, @NonNull RelativeLayout mRlSeekValue,
      @NonNull RelativeLayout mRlThumb, @NonNull TextView mSeekValue,
      @NonNull TextView mTvDifferenceValue, @NonNull TextView mTvNextName,
      @NonNull TextView mTvNowName, @NonNull View viewBackground, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.mRLBar = mRLBar;
    this.mRlSeekValue = mRlSeekValue;
    this.mRlThumb = mRlThumb;
    this.mSeekValue = mSeekValue;
    this.mTvDifferenceValue = mTvDifferenceValue;
    this.mTvNextName = mTvNextName;
    this.mTvNowName = mTvNowName;
    this.viewBackground = viewBackground;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineWidgetVipExpValueBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineWidgetVipExpValueBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; the optional addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_widget_vip_exp_value_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineWidgetVipExpValueBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRLBar;
      // The declared local type decides the cast: a view with this id that is not a RelativeLayout
      // throws ClassCastException instead of reaching the null check.
      RelativeLayout mRLBar = rootView.findViewById(id);
      if (mRLBar == null) {
        break missingId;
      }

      id = R.id.mRlSeekValue;
      RelativeLayout mRlSeekValue = rootView.findViewById(id);
      if (mRlSeekValue == null) {
        break missingId;
      }

      id = R.id.mRlThumb;
      RelativeLayout mRlThumb = rootView.findViewById(id);
      if (mRlThumb == null) {
        break missingId;
      }

      id = R.id.mSeekValue;
      TextView mSeekValue = rootView.findViewById(id);
      if (mSeekValue == null) {
        break missingId;
      }

      // Example: if mTvDifferenceValue is absent but the four earlier lookups succeed, id holds
      // R.id.mTvDifferenceValue when the break runs, and the four later lookups are skipped.
      id = R.id.mTvDifferenceValue;
      TextView mTvDifferenceValue = rootView.findViewById(id);
      if (mTvDifferenceValue == null) {
        break missingId;
      }

      id = R.id.mTvNextName;
      TextView mTvNextName = rootView.findViewById(id);
      if (mTvNextName == null) {
        break missingId;
      }

      id = R.id.mTvNowName;
      TextView mTvNowName = rootView.findViewById(id);
      if (mTvNowName == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would be.
      return new ModuleMineWidgetVipExpValueBarBinding((ConstraintLayout) rootView, mRLBar,
          mRlSeekValue, mRlThumb, mSeekValue, mTvDifferenceValue, mTvNextName, mTvNowName,
          viewBackground, viewProgress);
    }
    // Converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
