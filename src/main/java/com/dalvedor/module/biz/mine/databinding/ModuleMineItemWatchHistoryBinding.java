/*
 * Binds the module_mine_item_watch_history layout: a ConstraintLayout root with six required child
 * views, held in public final fields. The inflate overloads create the tree and hand it to bind.
 * bind checks each id in a fixed order before calling the private constructor, so a binding exists
 * only when all six views were found. Callers then read the fields instead of repeating
 * findViewById.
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

public final class ModuleMineItemWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseHistoryPic;

  /**
   * Held as a TextView, so the view carrying this id must be a TextView or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivFinished;

  @NonNull
  public final ImageView ivUNFinish;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View tvBgWatchTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchTime;

  private ModuleMineItemWatchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseHistoryPic, @NonNull TextView ivFinished,
      @NonNull ImageView ivUNFinish, @NonNull View tvBgWatchTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchTime) {
    this.rootView = rootView;
    this.ivCourseHistoryPic = ivCourseHistoryPic;
    this.ivFinished = ivFinished;
    this.ivUNFinish = ivUNFinish;
    this.tvBgWatchTime = tvBgWatchTime;
    this.tvTitle = tvTitle;
    this.tvWatchTime = tvWatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no LayoutParams until whoever adds
    // it supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout_ attributes resolve, while addView below
    // handles attaching. The returned binding is therefore always rooted at the inflated view.
    View root = inflater.inflate(R.layout.module_mine_item_watch_history, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemWatchHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_course_history_pic;
      ImageView ivCourseHistoryPic = rootView.findViewById(id);
      if (ivCourseHistoryPic == null) {
        break missingId;
      }

      id = R.id.ivFinished;
      TextView ivFinished = rootView.findViewById(id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.ivUNFinish;
      ImageView ivUNFinish = rootView.findViewById(id);
      if (ivUNFinish == null) {
        break missingId;
      }

      id = R.id.tv_bg_watch_time;
      View tvBgWatchTime = rootView.findViewById(id);
      if (tvBgWatchTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchTime;
      TextView tvWatchTime = rootView.findViewById(id);
      if (tvWatchTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last check. A tree rooted in another layout
      // type throws ClassCastException here even though every child was found.
      return new ModuleMineItemWatchHistoryBinding((ConstraintLayout) rootView, ivCourseHistoryPic,
          ivFinished, ivUNFinish, tvBgWatchTime, tvTitle, tvWatchTime);
    }
    // id still holds the lookup that failed. For example, if tvTitle is missing, the message reads
    // "Missing required view with ID: " followed by a name of the form <package>:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
