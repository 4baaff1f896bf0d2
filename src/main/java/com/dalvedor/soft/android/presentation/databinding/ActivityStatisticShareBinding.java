/*
 * Holds typed references to the views of the statistic-share layout, so callers read fields
 * instead of repeating id lookups. Both inflate methods end in bind, and a caller may also pass
 * bind a view it has already inflated. bind resolves all eleven child views by id and only then
 * builds the holder through the private constructor. If any id is absent, no holder is created and
 * a NullPointerException naming that id is thrown. The root must be a LinearLayout, and getRoot
 * returns that same view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityStatisticShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view handed to bind and is never
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQcode;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRankingLabel;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has returned
   * non-null.
   */
  private ActivityStatisticShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPoster, @NonNull ImageView ivQcode,
      @NonNull RelativeLayout rlContainer, @NonNull TitleBar titleBar, @NonNull TextView tvClick,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRanking, @NonNull TextView tvRankingLabel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPoster = ivPoster;
    this.ivQcode = ivQcode;
    this.rlContainer = rlContainer;
    this.titleBar = titleBar;
    this.tvClick = tvClick;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRanking = tvRanking;
    this.tvRankingLabel = tvRankingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout root, and bind needs the root. A given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_statistic_share, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById also matches the root itself and searches depth-first, so a duplicated id
      // binds the first match. The call is generic and casts to the declared type, so a view of
      // another class under this id fails here with ClassCastException.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_qcode;
      ImageView ivQcode = rootView.findViewById(id);
      if (ivQcode == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_ranking_label;
      TextView tvRankingLabel = rootView.findViewById(id);
      if (tvRankingLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityStatisticShareBinding((LinearLayout) rootView, ivHead, ivPoster, ivQcode,
          rlContainer, titleBar, tvClick, tvLabel, tvName, tvNum, tvRanking, tvRankingLabel);
    }
    // id still holds the first id that failed. If only the poster view is absent, the message ends
    // with a resource name of the form package:id/iv_poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
