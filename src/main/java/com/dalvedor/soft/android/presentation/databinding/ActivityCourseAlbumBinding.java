/*
 * Binds the twelve required child views of the activity_course_album layout, plus its LinearLayout
 * root, to final public fields. Callers either use inflate, which builds the tree and hands its
 * root to bind, or call bind on a root they already hold. bind checks children in field order and
 * stops at the first one findViewById cannot find, reporting its resource name in a
 * NullPointerException. Only when all twelve are present does it call the private constructor, so
 * each field holds a view that was actually found.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCourseAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abPlayer;

  @NonNull
  public final Button btnBuy;

  /**
   * Declared as LinearLayout, so the view carrying btn_present must be a LinearLayout; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnPresent;

  @NonNull
  public final CollapsingToolbarLayout ctbContainer;

  @NonNull
  public final ImageView ivAlbumCoverPath;

  @NonNull
  public final ImageView ivAlbumShare;

  @NonNull
  public final LinearLayout llAlbumBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAlbumOriginalPrice;

  @NonNull
  public final TextView tvAlbumPrice;

  @NonNull
  public final ViewPager vpCourseAlbum;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Several adjacent
   * parameters share a type (two ImageViews, two TextViews), so a swapped argument in bind would
   * still compile.
   */
  private ActivityCourseAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abPlayer, @NonNull Button btnBuy, @NonNull LinearLayout btnPresent,
      @NonNull CollapsingToolbarLayout ctbContainer, @NonNull ImageView ivAlbumCoverPath,
      @NonNull ImageView ivAlbumShare, @NonNull LinearLayout llAlbumBottom,
      @NonNull TitleBar titleBar, @NonNull TabLayout tlTab, @NonNull TextView tvAlbumOriginalPrice,
      @NonNull TextView tvAlbumPrice, @NonNull ViewPager vpCourseAlbum) {
    this.rootView = rootView;
    this.abPlayer = abPlayer;
    this.btnBuy = btnBuy;
    this.btnPresent = btnPresent;
    this.ctbContainer = ctbContainer;
    this.ivAlbumCoverPath = ivAlbumCoverPath;
    this.ivAlbumShare = ivAlbumShare;
    this.llAlbumBottom = llAlbumBottom;
    this.titleBar = titleBar;
    this.tlTab = tlTab;
    this.tvAlbumOriginalPrice = tvAlbumOriginalPrice;
    this.tvAlbumPrice = tvAlbumPrice;
    this.vpCourseAlbum = vpCourseAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is left to the next step so one path
    // serves both cases.
    View root = inflater.inflate(R.layout.activity_course_album, parent, false);
    // When true, addView is called on parent directly, so this case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves the failing id in place. The
      // generic findViewById casts to the declared type, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      id = R.id.ab_player;
      AppBarLayout abPlayer = rootView.findViewById(id);
      if (abPlayer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btn_present;
      LinearLayout btnPresent = rootView.findViewById(id);
      if (btnPresent == null) {
        break missingId;
      }

      id = R.id.ctb_container;
      CollapsingToolbarLayout ctbContainer = rootView.findViewById(id);
      if (ctbContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_album_cover_path;
      ImageView ivAlbumCoverPath = rootView.findViewById(id);
      if (ivAlbumCoverPath == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_album_share;
      ImageView ivAlbumShare = rootView.findViewById(id);
      if (ivAlbumShare == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_album_bottom;
      LinearLayout llAlbumBottom = rootView.findViewById(id);
      if (llAlbumBottom == null) {
        break missingId;
      }

      // title_bar is read from com.dalvedor.optimize.R; findViewById matches on the int value
      // alone, whichever R class supplied it.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_album_original_price;
      TextView tvAlbumOriginalPrice = rootView.findViewById(id);
      if (tvAlbumOriginalPrice == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_album_price;
      TextView tvAlbumPrice = rootView.findViewById(id);
      if (tvAlbumPrice == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.vp_course_album;
      ViewPager vpCourseAlbum = rootView.findViewById(id);
      if (vpCourseAlbum == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return a view. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new ActivityCourseAlbumBinding((LinearLayout) rootView, abPlayer, btnBuy, btnPresent,
          ctbContainer, ivAlbumCoverPath, ivAlbumShare, llAlbumBottom, titleBar, tlTab,
          tvAlbumOriginalPrice, tvAlbumPrice, vpCourseAlbum);
    }
    // Example: if the first seven views are found and title_bar is not, id holds the
    // com.dalvedor.optimize.R title_bar value and the message ends with its package:type/entry
    // name. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
