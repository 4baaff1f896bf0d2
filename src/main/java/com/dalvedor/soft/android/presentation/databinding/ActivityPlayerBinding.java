/*
 * Gives typed access to the views of the activity_player layout, so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id and stops at the first one that is absent, reporting that id by name.
 * Only when every lookup succeeds does it call the private constructor, which stores the views in
 * final fields. The returned object holds no state beyond those references, and getRoot hands back
 * the tree's top view for setContentView or for adding to a parent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.exoplayer.college.DalvedorCollegePlayer;
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.soft.android.presentation.R;

/**
 * Instances exist only through bind, because the constructor is private, so a caller holding one
 * can rely on every public view field being non-null.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is read through the ViewBinding
   * contract; its type is LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout flTrailEnd;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRetryLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llFailedBtn;

  @NonNull
  public final DalvedorCollegePlayer mDalvedorCollegePlayer;

  @NonNull
  public final SimpleTabLayout mSimpleTabLayout;

  @NonNull
  public final TextView mTvBuy;

  @NonNull
  public final ViewPager pageDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRetryOper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToBeUnlock;

  @NonNull
  public final TextView tvWatchAlbum;

  @NonNull
  public final RelativeLayout videoViewContainer;

  @NonNull
  public final View viewDivier;

  @NonNull
  public final View viewDivier2;

  @NonNull
  public final View viewDivier3;

  /**
   * Only stores the references; all checking for absent views has already happened in bind, which
   * is the sole caller.
   */
  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout flTrailEnd, @NonNull ImageView ivLoading,
      @NonNull ImageView ivRetryLogo, @NonNull ImageView ivRight, @NonNull LinearLayout llFailed,
      @NonNull LinearLayout llFailedBtn, @NonNull DalvedorCollegePlayer mDalvedorCollegePlayer,
      @NonNull SimpleTabLayout mSimpleTabLayout, @NonNull TextView mTvBuy, @NonNull ViewPager pageDetail,
      @NonNull Toolbar toolbar, @NonNull TextView tvBuyNow, @NonNull TextView tvInfo,
      @NonNull TextView tvLike, @NonNull TextView tvRetryOper, @NonNull TextView tvTitle,
      @NonNull TextView tvToBeUnlock, @NonNull TextView tvWatchAlbum,
      @NonNull RelativeLayout videoViewContainer, @NonNull View viewDivier,
      @NonNull View viewDivier2, @NonNull View viewDivier3) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flTrailEnd = flTrailEnd;
    this.ivLoading = ivLoading;
    this.ivRetryLogo = ivRetryLogo;
    this.ivRight = ivRight;
    this.llFailed = llFailed;
    this.llFailedBtn = llFailedBtn;
    this.mDalvedorCollegePlayer = mDalvedorCollegePlayer;
    this.mSimpleTabLayout = mSimpleTabLayout;
    this.mTvBuy = mTvBuy;
    this.pageDetail = pageDetail;
    this.toolbar = toolbar;
    this.tvBuyNow = tvBuyNow;
    this.tvInfo = tvInfo;
    this.tvLike = tvLike;
    this.tvRetryOper = tvRetryOper;
    this.tvTitle = tvTitle;
    this.tvToBeUnlock = tvToBeUnlock;
    this.tvWatchAlbum = tvWatchAlbum;
    this.videoViewContainer = videoViewContainer;
    this.viewDivier = viewDivier;
    this.viewDivier2 = viewDivier2;
    this.viewDivier3 = viewDivier3;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so changes made through it act
   * on the live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached and without layout
   * params from any container; the caller must attach it, typically through
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent so the root gets layout params generated for that container,
   * with attachToParent deciding whether it is also added as a child.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind needs that root, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, such as one built by the inflate methods or an
   * included layout, and fails fast if any expected child is absent.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, while id keeps the
    // value of the lookup that failed so the message can name it; lookups run in this order, so
    // only the first absent view is reported.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.cl_bottom;
      // findViewById searches rootView and all of its descendants, so a child nested at any depth
      // is found, but only the first view carrying the id is returned.
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.fl_trail_end;
      ConstraintLayout flTrailEnd = rootView.findViewById(id);
      if (flTrailEnd == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_retry_logo;
      ImageView ivRetryLogo = rootView.findViewById(id);
      if (ivRetryLogo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_failed;
      LinearLayout llFailed = rootView.findViewById(id);
      if (llFailed == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_failed_btn;
      LinearLayout llFailedBtn = rootView.findViewById(id);
      if (llFailedBtn == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mDalvedorCollegePlayer;
      DalvedorCollegePlayer mDalvedorCollegePlayer = rootView.findViewById(id);
      if (mDalvedorCollegePlayer == null) {
        break missingId;
      }

      // This id is read from a different module's R class, so the layout's child must carry that
      // exact id value for the lookup to succeed.
      id = com.dalvedor.module.biz.mine.R.id.mSimpleTabLayout;
      SimpleTabLayout mSimpleTabLayout = rootView.findViewById(id);
      if (mSimpleTabLayout == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvBuy;
      TextView mTvBuy = rootView.findViewById(id);
      if (mTvBuy == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.page_detail;
      ViewPager pageDetail = rootView.findViewById(id);
      if (pageDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_retry_oper;
      TextView tvRetryOper = rootView.findViewById(id);
      if (tvRetryOper == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_be_unlock;
      TextView tvToBeUnlock = rootView.findViewById(id);
      if (tvToBeUnlock == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_watch_album;
      TextView tvWatchAlbum = rootView.findViewById(id);
      if (tvWatchAlbum == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.video_view_container;
      RelativeLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.view_divier;
      View viewDivier = rootView.findViewById(id);
      if (viewDivier == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.view_divier_2;
      View viewDivier2 = rootView.findViewById(id);
      if (viewDivier2 == null) {
        break missingId;
      }

      id = R.id.view_divier_3;
      View viewDivier3 = rootView.findViewById(id);
      if (viewDivier3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of any other type
      // throws ClassCastException here even after every child was found.
      return new ActivityPlayerBinding((LinearLayout) rootView, clBottom, flTrailEnd, ivLoading,
          ivRetryLogo, ivRight, llFailed, llFailedBtn, mDalvedorCollegePlayer, mSimpleTabLayout,
          mTvBuy, pageDetail, toolbar, tvBuyNow, tvInfo, tvLike, tvRetryOper, tvTitle, tvToBeUnlock,
          tvWatchAlbum, videoViewContainer, viewDivier, viewDivier2, viewDivier3);
    }
    // Reached only through a break, so id holds the failing lookup; for example, if cl_bottom is
    // found but fl_trail_end is not, id is fl_trail_end's value and the name comes back in
    // package:id/fl_trail_end form.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers see an absent required view the same way as any
    // other null dereference, but with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
