/*
 * Gives typed, final references to the views of the activity_chat_websocket layout: a title bar, a
 * list of type XRecyclerView, a bottom container and several text, image and layout views. The
 * inflate methods build the tree and pass it to bind, which checks eleven child ids in order. It
 * either returns a complete binding or throws a NullPointerException with the name of the first id
 * it could not find. The private constructor leaves bind as the only way to create an instance.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityChatWebsocketBinding implements ViewBinding {
  /**
   * The layout's outer view; getRoot returns it and bind casts to LinearLayout, so the root
   * element of the layout must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout llAssistant;

  @NonNull
  public final ConstraintLayout mClVisitorInfo;

  @NonNull
  public final ImageView mIvVisitorPic;

  @NonNull
  public final TextView mTvVisitorInfo;

  @NonNull
  public final TextView mTvVisitorName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLeftMicroStatistic;

  @NonNull
  public final TextView tvMiddleMicroRank;

  @NonNull
  public final TextView tvRightHouseRank;

  @NonNull
  public final XRecyclerView xrvChats;

  /**
   * Called only from bind once every argument has been found, so no public field is ever null.
   */
  private ActivityChatWebsocketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LinearLayout llAssistant,
      @NonNull ConstraintLayout mClVisitorInfo, @NonNull ImageView mIvVisitorPic,
      @NonNull TextView mTvVisitorInfo, @NonNull TextView mTvVisitorName,
      @NonNull TitleBar titleBar, @NonNull TextView tvLeftMicroStatistic,
      @NonNull TextView tvMiddleMicroRank, @NonNull TextView tvRightHouseRank,
      @NonNull XRecyclerView xrvChats) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.llAssistant = llAssistant;
    this.mClVisitorInfo = mClVisitorInfo;
    this.mIvVisitorPic = mIvVisitorPic;
    this.mTvVisitorInfo = mTvVisitorInfo;
    this.mTvVisitorName = mTvVisitorName;
    this.titleBar = titleBar;
    this.tvLeftMicroStatistic = tvLeftMicroStatistic;
    this.tvMiddleMicroRank = tvMiddleMicroRank;
    this.tvRightHouseRank = tvRightHouseRank;
    this.xrvChats = xrvChats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityChatWebsocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatWebsocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater in every case; attaching is done by addView below. The parent,
    // when given, still provides layout params while inflating. It must be non-null when
    // attachToParent is true, because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_chat_websocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from either inflate method or one built elsewhere, as long as each id below is
   * present under rootView.
   */
  @NonNull
  public static ActivityChatWebsocketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_assistant;
      LinearLayout llAssistant = rootView.findViewById(id);
      if (llAssistant == null) {
        break missingId;
      }

      id = R.id.mClVisitorInfo;
      ConstraintLayout mClVisitorInfo = rootView.findViewById(id);
      if (mClVisitorInfo == null) {
        break missingId;
      }

      id = R.id.mIvVisitorPic;
      ImageView mIvVisitorPic = rootView.findViewById(id);
      if (mIvVisitorPic == null) {
        break missingId;
      }

      id = R.id.mTvVisitorInfo;
      TextView mTvVisitorInfo = rootView.findViewById(id);
      if (mTvVisitorInfo == null) {
        break missingId;
      }

      id = R.id.mTvVisitorName;
      TextView mTvVisitorName = rootView.findViewById(id);
      if (mTvVisitorName == null) {
        break missingId;
      }

      // This id is taken from a different R class than the others, yet findViewById looks it up
      // under the same rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_left_micro_statistic;
      TextView tvLeftMicroStatistic = rootView.findViewById(id);
      if (tvLeftMicroStatistic == null) {
        break missingId;
      }

      id = R.id.tv_middle_micro_rank;
      TextView tvMiddleMicroRank = rootView.findViewById(id);
      if (tvMiddleMicroRank == null) {
        break missingId;
      }

      id = R.id.tv_right_house_rank;
      TextView tvRightHouseRank = rootView.findViewById(id);
      if (tvRightHouseRank == null) {
        break missingId;
      }

      id = R.id.xrv_chats;
      // findViewById casts to XRecyclerView; a view of another class with this id throws a
      // ClassCastException rather than reaching the missing-view error.
      XRecyclerView xrvChats = rootView.findViewById(id);
      if (xrvChats == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups have passed.
      return new ActivityChatWebsocketBinding((LinearLayout) rootView, bottomContainer, llAssistant,
          mClVisitorInfo, mIvVisitorPic, mTvVisitorInfo, mTvVisitorName, titleBar,
          tvLeftMicroStatistic, tvMiddleMicroRank, tvRightHouseRank, xrvChats);
    }
    // id is left at the last lookup tried, which is the one that returned null, and its resource
    // name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
