/*
 * Gives typed access to the views of one course training item: a ConstraintLayout holding a
 * sign-up text, two images and four course texts. inflate inflates without attaching, optionally
 * adds the result to the parent, and hands it to bind, which resolves each child by id in a fixed
 * order. The first lookup that returns null ends the search and produces a NullPointerException
 * carrying that id's resource name. A layout missing several views therefore reports only the
 * earliest one checked.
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

/**
 * The following code snippet is an example of how you can access `ModuleMineCourseTrainingItemBinding` in your
 * Activity or Fragment:
 *
 *
 * <pre>
 * ModuleMineCourseTrainingItemBinding binding = ModuleMineCourseTrainingItemBinding.inflate(getLayoutInflater());
 * View view = binding.getRoot();
 * </pre>
 *
 *
 * or
 *
 *
 * <pre>
 * ModuleMineCourseTrainingItemBinding binding =
 *     ModuleMineCourseTrainingItemBinding.inflate(LayoutInflater.from(context), parentViewGroup, false);
 * </pre>
 */
public final class ModuleMineCourseTrainingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so bind casts the found view to TextView.
   */
  @NonNull
  public final TextView btnSignUpNow;

  /**
   * Refers to the root itself, which bind sets without a lookup.
   */
  @NonNull
  public final ConstraintLayout clCourseAll;

  @NonNull
  public final ImageView clockImg;

  @NonNull
  public final ImageView ivCollegeCourseLocationPic;

  @NonNull
  public final TextView tvCollegeCourseIsEnough;

  @NonNull
  public final TextView tvCollegePeopleCount;

  @NonNull
  public final TextView tvCourseLocationAndPeriod;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Only bind calls this, once every required view has been found.
   */
  private ModuleMineCourseTrainingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSignUpNow, @NonNull ConstraintLayout clCourseAll,
      @NonNull ImageView clockImg, @NonNull ImageView ivCollegeCourseLocationPic,
      @NonNull TextView tvCollegeCourseIsEnough, @NonNull TextView tvCollegePeopleCount,
      @NonNull TextView tvCourseLocationAndPeriod, @NonNull TextView tvCourseTime) {
    this.rootView = rootView;
    this.btnSignUpNow = btnSignUpNow;
    this.clCourseAll = clCourseAll;
    this.clockImg = clockImg;
    this.ivCollegeCourseLocationPic = ivCollegeCourseLocationPic;
    this.tvCollegeCourseIsEnough = tvCollegeCourseIsEnough;
    this.tvCollegePeopleCount = tvCollegePeopleCount;
    this.tvCourseLocationAndPeriod = tvCourseLocationAndPeriod;
    this.tvCourseTime = tvCourseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineCourseTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineCourseTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root instead of the parent, which bind needs.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.module_mine_course_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineCourseTrainingItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so the throw after the block can name exactly the view that
    // was missing.
    missingId: {
      id = R.id.btn_sign_up_now;
      TextView btnSignUpNow = (TextView) rootView.findViewById(id);
      if (btnSignUpNow == null) {
        break missingId;
      }

      // The root doubles as clCourseAll. This cast, and the one in the return, throw
      // ClassCastException for a root of any other type.
      ConstraintLayout clCourseAll = (ConstraintLayout) rootView;

      id = R.id.clock_img;
      ImageView clockImg = (ImageView) rootView.findViewById(id);
      if (clockImg == null) {
        break missingId;
      }

      id = R.id.iv_college_course_location_pic;
      ImageView ivCollegeCourseLocationPic = (ImageView) rootView.findViewById(id);
      if (ivCollegeCourseLocationPic == null) {
        break missingId;
      }

      id = R.id.tv_college_course_is_enough;
      TextView tvCollegeCourseIsEnough = (TextView) rootView.findViewById(id);
      if (tvCollegeCourseIsEnough == null) {
        break missingId;
      }

      id = R.id.tv_college_people_count;
      TextView tvCollegePeopleCount = (TextView) rootView.findViewById(id);
      if (tvCollegePeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_course_location_and_period;
      TextView tvCourseLocationAndPeriod = (TextView) rootView.findViewById(id);
      if (tvCourseLocationAndPeriod == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = (TextView) rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new ModuleMineCourseTrainingItemBinding((ConstraintLayout) rootView, btnSignUpNow,
          clCourseAll, clockImg, ivCollegeCourseLocationPic, tvCollegeCourseIsEnough,
          tvCollegePeopleCount, tvCourseLocationAndPeriod, tvCourseTime);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
