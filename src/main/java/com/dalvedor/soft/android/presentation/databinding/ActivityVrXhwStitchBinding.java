/*
 * Inflates or wraps one layout and exposes fourteen non-null views: a button, three linear
 * layouts, a circular progress bar, six text views and three views of unspecified class. Both
 * inflate overloads end in bind. bind resolves every view by id in field order. If each is
 * present, it casts the root to ConstraintLayout and calls the private constructor. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrXhwStitchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, because bind casts the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtComplete;

  @NonNull
  public final LinearLayout mLlStep1;

  @NonNull
  public final LinearLayout mLlStep2;

  @NonNull
  public final LinearLayout mLlStep3;

  @NonNull
  public final CircleProgressBar mProgressBar;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final TextView mTvStep1;

  @NonNull
  public final TextView mTvStep2;

  @NonNull
  public final TextView mTvStep3;

  @NonNull
  public final TextView mTvStitchTip;

  @NonNull
  public final TextView mTvStitchTitle;

  /**
   * Declared as plain View, so any view class under this id is accepted, unlike the typed fields,
   * where a class mismatch throws ClassCastException.
   */
  @NonNull
  public final View mViewStep1;

  @NonNull
  public final View mViewStep2;

  @NonNull
  public final View mViewStep3;

  /**
   * Private, so each instance holds views that bind has already checked against null.
   */
  private ActivityVrXhwStitchBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtComplete,
      @NonNull LinearLayout mLlStep1, @NonNull LinearLayout mLlStep2,
      @NonNull LinearLayout mLlStep3, @NonNull CircleProgressBar mProgressBar,
      @NonNull TextView mTvProgress, @NonNull TextView mTvStep1, @NonNull TextView mTvStep2,
      @NonNull TextView mTvStep3, @NonNull TextView mTvStitchTip,
      @NonNull TextView mTvStitchTitle, @NonNull View mViewStep1, @NonNull View mViewStep2,
      @NonNull View mViewStep3) {
    this.rootView = rootView;
    this.mBtComplete = mBtComplete;
    this.mLlStep1 = mLlStep1;
    this.mLlStep2 = mLlStep2;
    this.mLlStep3 = mLlStep3;
    this.mProgressBar = mProgressBar;
    this.mTvProgress = mTvProgress;
    this.mTvStep1 = mTvStep1;
    this.mTvStep2 = mTvStep2;
    this.mTvStep3 = mTvStep3;
    this.mTvStitchTip = mTvStitchTip;
    this.mTvStitchTitle = mTvStitchTitle;
    this.mViewStep1 = mViewStep1;
    this.mViewStep2 = mViewStep2;
    this.mViewStep3 = mViewStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrXhwStitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes then have no
    // container to apply to until one is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrXhwStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the attachToParent flag alone decides whether addView runs, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vr_xhw_stitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrXhwStitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it by name.
    int id;
    // The block is left either by the return at its end or by a break at the first lookup that
    // yields null.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.mBtComplete;
      Button mBtComplete = rootView.findViewById(id);
      if (mBtComplete == null) {
        break missingId;
      }

      id = R.id.mLlStep1;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // LinearLayout. A view of another class under this id throws ClassCastException rather than
      // the missing-view message.
      LinearLayout mLlStep1 = rootView.findViewById(id);
      if (mLlStep1 == null) {
        break missingId;
      }

      id = R.id.mLlStep2;
      LinearLayout mLlStep2 = rootView.findViewById(id);
      if (mLlStep2 == null) {
        break missingId;
      }

      id = R.id.mLlStep3;
      LinearLayout mLlStep3 = rootView.findViewById(id);
      if (mLlStep3 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mProgressBar;
      CircleProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTvProgress;
      TextView mTvProgress = rootView.findViewById(id);
      if (mTvProgress == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvStep1;
      TextView mTvStep1 = rootView.findViewById(id);
      if (mTvStep1 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvStep2;
      TextView mTvStep2 = rootView.findViewById(id);
      if (mTvStep2 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvStep3;
      TextView mTvStep3 = rootView.findViewById(id);
      if (mTvStep3 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvStitchTip;
      TextView mTvStitchTip = rootView.findViewById(id);
      if (mTvStitchTip == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvStitchTitle;
      TextView mTvStitchTitle = rootView.findViewById(id);
      if (mTvStitchTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mViewStep1;
      // Assigned as plain View, so this lookup cannot fail on class, only on absence.
      View mViewStep1 = rootView.findViewById(id);
      if (mViewStep1 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mViewStep2;
      View mViewStep2 = rootView.findViewById(id);
      if (mViewStep2 == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mViewStep3;
      View mViewStep3 = rootView.findViewById(id);
      if (mViewStep3 == null) {
        break missingId;
      }

      // The root cast comes after all fourteen lookups succeed, so a root of another type throws
      // ClassCastException only when every child was found.
      return new ActivityVrXhwStitchBinding((ConstraintLayout) rootView, mBtComplete, mLlStep1,
          mLlStep2, mLlStep3, mProgressBar, mTvProgress, mTvStep1, mTvStep2, mTvStep3, mTvStitchTip,
          mTvStitchTitle, mViewStep1, mViewStep2, mViewStep3);
    }
    // If mLlStep2, mTvStep2 and mViewStep2 are all absent, the message names mLlStep2, the third
    // lookup. Later ones are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
