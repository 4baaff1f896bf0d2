/*
 * Holds typed references to the views of the individual_house layout, whose root is a
 * LinearLayout, so callers reach them as public final fields instead of calling findViewById
 * themselves. Either inflate overload inflates the layout without attaching it, adds it to the
 * parent afterwards only if asked, and hands the root to bind. bind looks up each of the
 * twenty-six required child views in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. Only when every lookup succeeds does it call the
 * private constructor, which just stores the references. An instance keeps no state beyond these
 * final fields.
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

public final class IndividualHouseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout because bind casts the view it is given
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrowRight0;

  @NonNull
  public final ImageView iconArrowRight1;

  @NonNull
  public final ImageView iconArrowRight2;

  @NonNull
  public final ImageView iconArrowRight3;

  @NonNull
  public final ImageView iconArrowRight4;

  @NonNull
  public final ImageView ivSelfMinerentImage;

  @NonNull
  public final ImageView ivSelfMinesecondImage;

  @NonNull
  public final ImageView ivSelfOrderImage;

  @NonNull
  public final ImageView ivSelfRentImage;

  @NonNull
  public final ImageView ivSelfSearchImage;

  @NonNull
  public final ImageView ivSelfSecondImage;

  @NonNull
  public final ImageView mIvAddWebsite;

  @NonNull
  public final RelativeLayout mRlAddWebsite;

  @NonNull
  public final ImageView reddotMineRent;

  @NonNull
  public final ImageView reddotMineSecond;

  @NonNull
  public final ImageView reddotSubscribe;

  @NonNull
  public final RelativeLayout rlMineIhRent;

  @NonNull
  public final RelativeLayout rlMineIhSecond;

  @NonNull
  public final RelativeLayout rlSelfRent;

  @NonNull
  public final RelativeLayout rlSelfSearch;

  @NonNull
  public final RelativeLayout rlSelfSecond;

  @NonNull
  public final RelativeLayout rlSelfSubscribe;

  @NonNull
  public final TextView selfHouse;

  @NonNull
  public final TextView selfRentNum;

  @NonNull
  public final TextView selfSecondNum;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind, directly or through inflate, is the only way to get an instance, and it
   * calls this only after every lookup has returned non-null.
   */
  private IndividualHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconArrowRight0,
      @NonNull ImageView iconArrowRight1, @NonNull ImageView iconArrowRight2,
      @NonNull ImageView iconArrowRight3, @NonNull ImageView iconArrowRight4,
      @NonNull ImageView ivSelfMinerentImage, @NonNull ImageView ivSelfMinesecondImage,
      @NonNull ImageView ivSelfOrderImage, @NonNull ImageView ivSelfRentImage,
      @NonNull ImageView ivSelfSearchImage, @NonNull ImageView ivSelfSecondImage,
      @NonNull ImageView mIvAddWebsite, @NonNull RelativeLayout mRlAddWebsite,
      @NonNull ImageView reddotMineRent, @NonNull ImageView reddotMineSecond,
      @NonNull ImageView reddotSubscribe, @NonNull RelativeLayout rlMineIhRent,
      @NonNull RelativeLayout rlMineIhSecond, @NonNull RelativeLayout rlSelfRent,
      @NonNull RelativeLayout rlSelfSearch, @NonNull RelativeLayout rlSelfSecond,
      @NonNull RelativeLayout rlSelfSubscribe, @NonNull TextView selfHouse,
      @NonNull TextView selfRentNum, @NonNull TextView selfSecondNum,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.iconArrowRight0 = iconArrowRight0;
    this.iconArrowRight1 = iconArrowRight1;
    this.iconArrowRight2 = iconArrowRight2;
    this.iconArrowRight3 = iconArrowRight3;
    this.iconArrowRight4 = iconArrowRight4;
    this.ivSelfMinerentImage = ivSelfMinerentImage;
    this.ivSelfMinesecondImage = ivSelfMinesecondImage;
    this.ivSelfOrderImage = ivSelfOrderImage;
    this.ivSelfRentImage = ivSelfRentImage;
    this.ivSelfSearchImage = ivSelfSearchImage;
    this.ivSelfSecondImage = ivSelfSecondImage;
    this.mIvAddWebsite = mIvAddWebsite;
    this.mRlAddWebsite = mRlAddWebsite;
    this.reddotMineRent = reddotMineRent;
    this.reddotMineSecond = reddotMineSecond;
    this.reddotSubscribe = reddotSubscribe;
    this.rlMineIhRent = rlMineIhRent;
    this.rlMineIhSecond = rlMineIhSecond;
    this.rlSelfRent = rlSelfRent;
    this.rlSelfSearch = rlSelfSearch;
    this.rlSelfSecond = rlSelfSecond;
    this.rlSelfSubscribe = rlSelfSubscribe;
    this.selfHouse = selfHouse;
    this.selfRentNum = selfRentNum;
    this.selfSecondNum = selfSecondNum;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view a caller adds to a
   * window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the result is detached, and the layout parameters of the XML root are not
   * generated against any parent.
   */
  @NonNull
  public static IndividualHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * new root.
   */
  @NonNull
  public static IndividualHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.individual_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or just-added root alike, since findViewById only searches that
    // root and its descendants.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of individual_house or a view with the same ids; any
   * other root class makes the cast below throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static IndividualHouseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // break missingId skips the return and goes straight to the throw, with id still set to the
    // lookup that failed; for example, if reddot_mine_rent is absent, the first thirteen lookups
    // succeed and the message names reddot_mine_rent. The order of lookups decides which view is
    // reported when several are missing.
    missingId: {
      id = R.id.icon_arrow_right0;
      ImageView iconArrowRight0 = rootView.findViewById(id);
      if (iconArrowRight0 == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right1;
      ImageView iconArrowRight1 = rootView.findViewById(id);
      if (iconArrowRight1 == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right2;
      ImageView iconArrowRight2 = rootView.findViewById(id);
      if (iconArrowRight2 == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right3;
      ImageView iconArrowRight3 = rootView.findViewById(id);
      if (iconArrowRight3 == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right4;
      ImageView iconArrowRight4 = rootView.findViewById(id);
      if (iconArrowRight4 == null) {
        break missingId;
      }

      id = R.id.iv_self_minerent_image;
      ImageView ivSelfMinerentImage = rootView.findViewById(id);
      if (ivSelfMinerentImage == null) {
        break missingId;
      }

      id = R.id.iv_self_minesecond_image;
      ImageView ivSelfMinesecondImage = rootView.findViewById(id);
      if (ivSelfMinesecondImage == null) {
        break missingId;
      }

      id = R.id.iv_self_order_image;
      ImageView ivSelfOrderImage = rootView.findViewById(id);
      if (ivSelfOrderImage == null) {
        break missingId;
      }

      id = R.id.iv_self_rent_image;
      ImageView ivSelfRentImage = rootView.findViewById(id);
      if (ivSelfRentImage == null) {
        break missingId;
      }

      id = R.id.iv_self_search_image;
      ImageView ivSelfSearchImage = rootView.findViewById(id);
      if (ivSelfSearchImage == null) {
        break missingId;
      }

      id = R.id.iv_self_second_image;
      ImageView ivSelfSecondImage = rootView.findViewById(id);
      if (ivSelfSecondImage == null) {
        break missingId;
      }

      id = R.id.mIvAddWebsite;
      ImageView mIvAddWebsite = rootView.findViewById(id);
      if (mIvAddWebsite == null) {
        break missingId;
      }

      id = R.id.mRlAddWebsite;
      RelativeLayout mRlAddWebsite = rootView.findViewById(id);
      if (mRlAddWebsite == null) {
        break missingId;
      }

      id = R.id.reddot_mine_rent;
      ImageView reddotMineRent = rootView.findViewById(id);
      if (reddotMineRent == null) {
        break missingId;
      }

      id = R.id.reddot_mine_second;
      ImageView reddotMineSecond = rootView.findViewById(id);
      if (reddotMineSecond == null) {
        break missingId;
      }

      id = R.id.reddot_subscribe;
      ImageView reddotSubscribe = rootView.findViewById(id);
      if (reddotSubscribe == null) {
        break missingId;
      }

      id = R.id.rl_mine_ih_rent;
      RelativeLayout rlMineIhRent = rootView.findViewById(id);
      if (rlMineIhRent == null) {
        break missingId;
      }

      id = R.id.rl_mine_ih_second;
      RelativeLayout rlMineIhSecond = rootView.findViewById(id);
      if (rlMineIhSecond == null) {
        break missingId;
      }

      id = R.id.rl_self_rent;
      RelativeLayout rlSelfRent = rootView.findViewById(id);
      if (rlSelfRent == null) {
        break missingId;
      }

      id = R.id.rl_self_search;
      RelativeLayout rlSelfSearch = rootView.findViewById(id);
      if (rlSelfSearch == null) {
        break missingId;
      }

      id = R.id.rl_self_second;
      RelativeLayout rlSelfSecond = rootView.findViewById(id);
      if (rlSelfSecond == null) {
        break missingId;
      }

      id = R.id.rl_self_subscribe;
      RelativeLayout rlSelfSubscribe = rootView.findViewById(id);
      if (rlSelfSubscribe == null) {
        break missingId;
      }

      id = R.id.selfHouse;
      TextView selfHouse = rootView.findViewById(id);
      if (selfHouse == null) {
        break missingId;
      }

      id = R.id.self_rent_num;
      TextView selfRentNum = rootView.findViewById(id);
      if (selfRentNum == null) {
        break missingId;
      }

      id = R.id.self_second_num;
      TextView selfSecondNum = rootView.findViewById(id);
      if (selfSecondNum == null) {
        break missingId;
      }

      // title_bar is resolved through com.dalvedor.optimize.R, not this module's R, so the layout
      // must use that id name.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; each child was already checked for null
      // above.
      return new IndividualHouseBinding((LinearLayout) rootView, iconArrowRight0, iconArrowRight1,
          iconArrowRight2, iconArrowRight3, iconArrowRight4, ivSelfMinerentImage,
          ivSelfMinesecondImage, ivSelfOrderImage, ivSelfRentImage, ivSelfSearchImage,
          ivSelfSecondImage, mIvAddWebsite, mRlAddWebsite, reddotMineRent, reddotMineSecond,
          reddotSubscribe, rlMineIhRent, rlMineIhSecond, rlSelfRent, rlSelfSearch, rlSelfSecond,
          rlSelfSubscribe, selfHouse, selfRentNum, selfSecondNum, titleBar);
    }
    // getResourceName turns the numeric id into its full "package:id/entry" name, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not a null returned, so callers never receive a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
