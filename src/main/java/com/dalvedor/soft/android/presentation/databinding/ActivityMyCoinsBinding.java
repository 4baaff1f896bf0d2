/*
 * Binds the activity_my_coins layout to typed view references, so callers need no lookups of their
 * own. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * twelve child views by id in a fixed order and passes them to the private constructor, with the
 * root cast to RelativeLayout. If any lookup returns null, bind turns that id into its resource
 * name and throws NullPointerException, so an instance is only built with every field non-null.
 * The object holds nothing beyond these final references, each set once.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityMyCoinsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given to RelativeLayout, and
   * only after all twelve lookups succeed. A layout with a different root type therefore passes
   * every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View myTaskBar;

  @NonNull
  public final RelativeLayout myTaskContainer;

  @NonNull
  public final View rankingListBar;

  @NonNull
  public final RelativeLayout rankingListContainer;

  @NonNull
  public final LinearLayout switchTabContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvMyTask;

  @NonNull
  public final TextView tvRankingList;

  @NonNull
  public final TextView tvRecordDetail;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final NoScrollViewPager vpMyCoins;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMyCoinsBinding(@NonNull RelativeLayout rootView, @NonNull View myTaskBar,
      @NonNull RelativeLayout myTaskContainer, @NonNull View rankingListBar,
      @NonNull RelativeLayout rankingListContainer, @NonNull LinearLayout switchTabContainer,
      @NonNull TitleBar titleBar, @NonNull TextView tvCoinsCount, @NonNull TextView tvMyTask,
      @NonNull TextView tvRankingList, @NonNull TextView tvRecordDetail, @NonNull TextView tvShop,
      @NonNull NoScrollViewPager vpMyCoins) {
    this.rootView = rootView;
    this.myTaskBar = myTaskBar;
    this.myTaskContainer = myTaskContainer;
    this.rankingListBar = rankingListBar;
    this.rankingListContainer = rankingListContainer;
    this.switchTabContainer = switchTabContainer;
    this.titleBar = titleBar;
    this.tvCoinsCount = tvCoinsCount;
    this.tvMyTask = tvMyTask;
    this.tvRankingList = tvRankingList;
    this.tvRecordDetail = tvRecordDetail;
    this.tvShop = tvShop;
    this.vpMyCoins = vpMyCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters from the XML then have no parent to be
   * generated for, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityMyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand. That way the
   * returned root is the layout's own root and never the parent, and the parent is used only so
   * the root gets matching layout parameters. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityMyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one passed to setContentView. Each
   * lookup searches rootView's subtree, and the first null ends the search.
   */
  @NonNull
  public static ActivityMyCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_task_bar;
      View myTaskBar = rootView.findViewById(id);
      if (myTaskBar == null) {
        break missingId;
      }

      id = R.id.my_task_container;
      RelativeLayout myTaskContainer = rootView.findViewById(id);
      if (myTaskContainer == null) {
        break missingId;
      }

      id = R.id.ranking_list_bar;
      View rankingListBar = rootView.findViewById(id);
      if (rankingListBar == null) {
        break missingId;
      }

      id = R.id.ranking_list_container;
      RelativeLayout rankingListContainer = rootView.findViewById(id);
      if (rankingListContainer == null) {
        break missingId;
      }

      id = R.id.switch_tab_container;
      LinearLayout switchTabContainer = rootView.findViewById(id);
      if (switchTabContainer == null) {
        break missingId;
      }

      // This id is taken from a different R class than the layout's other ids, so the title bar in
      // the layout must carry exactly that id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      TextView tvCoinsCount = rootView.findViewById(id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_my_task;
      TextView tvMyTask = rootView.findViewById(id);
      if (tvMyTask == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list;
      TextView tvRankingList = rootView.findViewById(id);
      if (tvRankingList == null) {
        break missingId;
      }

      id = R.id.tv_record_detail;
      TextView tvRecordDetail = rootView.findViewById(id);
      if (tvRecordDetail == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.vp_my_coins;
      NoScrollViewPager vpMyCoins = rootView.findViewById(id);
      if (vpMyCoins == null) {
        break missingId;
      }

      return new ActivityMyCoinsBinding((RelativeLayout) rootView, myTaskBar, myTaskContainer,
          rankingListBar, rankingListContainer, switchTabContainer, titleBar, tvCoinsCount,
          tvMyTask, tvRankingList, tvRecordDetail, tvShop, vpMyCoins);
    }
    // Example: if tv_shop is absent, id still holds R.id.tv_shop when the block breaks. The
    // message then names that resource, and vp_my_coins is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
