/*
 * Holds references to the twelve child views of the module_mine_poster_recruitment layout, whose
 * root is a ConstraintLayout. It has the same eight views as the plain poster binding, with
 * identically named ids, plus four TextViews: tvJob, tvTitleJob, tvTitleWelfare and tvWelfare.
 * Callers obtain an instance from one of the two inflate methods or from bind on an existing root.
 * Every path ends in bind, which resolves the children by id in declaration order and refuses to
 * build the object if any is absent. The references are final, so one instance serves one view
 * tree for its whole life.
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

@SuppressWarnings("all")
public final class ModuleMinePosterRecruitmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed under any other public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinger1;

  /**
   * A nested ConstraintLayout located by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout mClBottomView;

  @NonNull
  public final ImageView mIvBackground;

  @NonNull
  public final ImageView mIvCode;

  @NonNull
  public final ImageView mIvHeadPic;

  @NonNull
  public final TextView mTvCompany;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvDesc;

  /**
   * Each of the four TextViews from here on exists only in this poster variant; the fields above
   * it match the plain poster binding name for name.
   */
  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvTitleJob;

  @NonNull
  public final TextView tvTitleWelfare;

  @NonNull
  public final TextView tvWelfare;

  private ModuleMinePosterRecruitmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinger1, @NonNull ConstraintLayout mClBottomView,
      @NonNull ImageView mIvBackground, @NonNull ImageView mIvCode, @NonNull ImageView mIvHeadPic,
      @NonNull TextView mTvCompany, @NonNull TextView mTvName, @NonNull TextView tvDesc,
      @NonNull TextView tvJob, @NonNull TextView tvTitleJob, @NonNull TextView tvTitleWelfare,
      @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.ivFinger1 = ivFinger1;
    this.mClBottomView = mClBottomView;
    this.mIvBackground = mIvBackground;
    this.mIvCode = mIvCode;
    this.mIvHeadPic = mIvHeadPic;
    this.mTvCompany = mTvCompany;
    this.mTvName = mTvName;
    this.tvDesc = tvDesc;
    this.tvJob = tvJob;
    this.tvTitleJob = tvTitleJob;
    this.tvTitleWelfare = tvTitleWelfare;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMinePosterRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMinePosterRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false while still passing parent gives the root layout params for
    // parent without adding it. The explicit addView below runs only when attachToParent is true,
    // and a null parent would then fail.
    View root = inflater.inflate(R.layout.module_mine_poster_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMinePosterRecruitmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can name the missing view.
    int id;
    missingId: {
      // Each failed check breaks out of the labeled block at once, so the later lookups are
      // skipped. A tree missing both ivFinger1 and tvWelfare therefore reports only ivFinger1.
      id = R.id.ivFinger1;
      ImageView ivFinger1 = rootView.findViewById(id);
      if (ivFinger1 == null) {
        break missingId;
      }

      id = R.id.mClBottomView;
      ConstraintLayout mClBottomView = rootView.findViewById(id);
      if (mClBottomView == null) {
        break missingId;
      }

      id = R.id.mIvBackground;
      ImageView mIvBackground = rootView.findViewById(id);
      if (mIvBackground == null) {
        break missingId;
      }

      id = R.id.mIvCode;
      ImageView mIvCode = rootView.findViewById(id);
      if (mIvCode == null) {
        break missingId;
      }

      id = R.id.mIvHeadPic;
      ImageView mIvHeadPic = rootView.findViewById(id);
      if (mIvHeadPic == null) {
        break missingId;
      }

      id = R.id.mTvCompany;
      TextView mTvCompany = rootView.findViewById(id);
      if (mTvCompany == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // These last four lookups are the ids the plain poster layout does not require; binding that
      // layout's tree with this class fails at tvJob.
      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvTitleJob;
      TextView tvTitleJob = rootView.findViewById(id);
      if (tvTitleJob == null) {
        break missingId;
      }

      id = R.id.tvTitleWelfare;
      TextView tvTitleWelfare = rootView.findViewById(id);
      if (tvTitleWelfare == null) {
        break missingId;
      }

      id = R.id.tvWelfare;
      TextView tvWelfare = rootView.findViewById(id);
      if (tvWelfare == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root element must be a
      // ConstraintLayout or a ClassCastException is thrown here.
      return new ModuleMinePosterRecruitmentBinding((ConstraintLayout) rootView, ivFinger1,
          mClBottomView, mIvBackground, mIvCode, mIvHeadPic, mTvCompany, mTvName, tvDesc, tvJob,
          tvTitleJob, tvTitleWelfare, tvWelfare);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName
    // converts it to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
