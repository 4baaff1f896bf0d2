/*
 * Holds typed references to the views of the fragment_new_find layout, so callers can reach each
 * view without looking it up again. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind looks up all thirty-two child views by resource ID and stops at the first one that is
 * absent, reporting it by resource name. Only when every view is found does it call the private
 * constructor. The instance then keeps the LinearLayout root, returned by getRoot, next to public
 * final view fields that never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * Implements ViewBinding, whose only contract is getRoot; the fields and static factories are
 * specific to this one layout.
 */
public final class FragmentNewFindBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there, so bind requires the layout root to be of
   * that class. It stays private and is reachable only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.alliance_layout below the root. It is a different LinearLayout from rootView, as
   * is the field named layout further down.
   */
  @NonNull
  public final LinearLayout allianceLayout;

  /**
   * clCooperation and mobileAdvance are the two ConstraintLayout fields. The lookup in bind casts
   * to the declared type, so if the layout puts another view class at that ID, bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clCooperation;

  @NonNull
  public final RelativeLayout individualHouse;

  @NonNull
  public final RelativeLayout intermediaryUnion;

  @NonNull
  public final RelativeLayout inviteFriend;

  /**
   * Field names are camel case while several of their IDs are snake case, as with ivMobileAdvance
   * and R.id.iv_mobile_advance. Search bind for the field name to find the exact ID it must match.
   */
  @NonNull
  public final ImageView ivCooperation;

  @NonNull
  public final ImageView ivMobileAdvance;

  @NonNull
  public final ImageView ivMortgageCalculatorImage;

  @NonNull
  public final ImageView ivNewEstate;

  @NonNull
  public final ImageView ivScannerImage;

  @NonNull
  public final ImageView ivSelfOrderImage;

  @NonNull
  public final ImageView ivSelfSearchImage;

  /**
   * Bound to R.id.iv_self_search_image_2, an ID separate from the one behind ivSelfSearchImage,
   * and checked as its own required view.
   */
  @NonNull
  public final ImageView ivSelfSearchImage2;

  @NonNull
  public final ImageView ivShortvideoImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout mobileAdvance;

  @NonNull
  public final RelativeLayout mortgageCalculator;

  /**
   * The four reddot fields are required like every other view. bind throws if any of
   * R.id.reddot_advance, reddot_individual, reddot_invite or reddot_shortvideo is absent, and
   * findViewById finds a view whatever its visibility.
   */
  @NonNull
  public final ImageView reddotAdvance;

  @NonNull
  public final ImageView reddotIndividual;

  @NonNull
  public final ImageView reddotInvite;

  @NonNull
  public final ImageView reddotShortvideo;

  @NonNull
  public final RelativeLayout rlNewEstate;

  @NonNull
  public final RelativeLayout rlShortvideo;

  @NonNull
  public final RelativeLayout scanner;

  /**
   * Typed as the TitleBar class imported from com.dalvedor.module.sdk.ui.titlebar, so the view at
   * the title_bar ID must be that class or a subclass of it.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCooperation;

  @NonNull
  public final TextView tvCooperationDesc;

  @NonNull
  public final TextView tvIndividual;

  @NonNull
  public final TextView tvMobileAdvance;

  @NonNull
  public final TextView tvMobileAdvanceSubTitle;

  @NonNull
  public final TextView tvShortVideo;

  @NonNull
  public final TextView tvShortvideoTitle;

  /**
   * Private and called only from bind after every lookup has returned non-null, so each field is
   * non-null once an instance exists. The parameter order mirrors the field order, and a new view
   * has to be added as a field, here, in the lookup sequence and in the final constructor call in
   * bind.
   */
  private FragmentNewFindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allianceLayout, @NonNull ConstraintLayout clCooperation,
      @NonNull RelativeLayout individualHouse, @NonNull RelativeLayout intermediaryUnion,
      @NonNull RelativeLayout inviteFriend, @NonNull ImageView ivCooperation,
      @NonNull ImageView ivMobileAdvance, @NonNull ImageView ivMortgageCalculatorImage,
      @NonNull ImageView ivNewEstate, @NonNull ImageView ivScannerImage,
      @NonNull ImageView ivSelfOrderImage, @NonNull ImageView ivSelfSearchImage,
      @NonNull ImageView ivSelfSearchImage2, @NonNull ImageView ivShortvideoImage,
      @NonNull LinearLayout layout, @NonNull ConstraintLayout mobileAdvance,
      @NonNull RelativeLayout mortgageCalculator, @NonNull ImageView reddotAdvance,
      @NonNull ImageView reddotIndividual, @NonNull ImageView reddotInvite,
      @NonNull ImageView reddotShortvideo, @NonNull RelativeLayout rlNewEstate,
      @NonNull RelativeLayout rlShortvideo, @NonNull RelativeLayout scanner,
      @NonNull TitleBar titleBar, @NonNull TextView tvCooperation,
      @NonNull TextView tvCooperationDesc, @NonNull TextView tvIndividual,
      @NonNull TextView tvMobileAdvance, @NonNull TextView tvMobileAdvanceSubTitle,
      @NonNull TextView tvShortVideo, @NonNull TextView tvShortvideoTitle) {
    this.rootView = rootView;
    this.allianceLayout = allianceLayout;
    this.clCooperation = clCooperation;
    this.individualHouse = individualHouse;
    this.intermediaryUnion = intermediaryUnion;
    this.inviteFriend = inviteFriend;
    this.ivCooperation = ivCooperation;
    this.ivMobileAdvance = ivMobileAdvance;
    this.ivMortgageCalculatorImage = ivMortgageCalculatorImage;
    this.ivNewEstate = ivNewEstate;
    this.ivScannerImage = ivScannerImage;
    this.ivSelfOrderImage = ivSelfOrderImage;
    this.ivSelfSearchImage = ivSelfSearchImage;
    this.ivSelfSearchImage2 = ivSelfSearchImage2;
    this.ivShortvideoImage = ivShortvideoImage;
    this.layout = layout;
    this.mobileAdvance = mobileAdvance;
    this.mortgageCalculator = mortgageCalculator;
    this.reddotAdvance = reddotAdvance;
    this.reddotIndividual = reddotIndividual;
    this.reddotInvite = reddotInvite;
    this.reddotShortvideo = reddotShortvideo;
    this.rlNewEstate = rlNewEstate;
    this.rlShortvideo = rlShortvideo;
    this.scanner = scanner;
    this.titleBar = titleBar;
    this.tvCooperation = tvCooperation;
    this.tvCooperationDesc = tvCooperationDesc;
    this.tvIndividual = tvIndividual;
    this.tvMobileAdvance = tvMobileAdvance;
    this.tvMobileAdvanceSubTitle = tvMobileAdvanceSubTitle;
    this.tvShortVideo = tvShortVideo;
    this.tvShortvideoTitle = tvShortvideoTitle;
  }

  /**
   * Returns the same root instance on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes from the layout
   * file are not turned into LayoutParams until some parent adds the view.
   */
  @NonNull
  public static FragmentNewFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's LayoutParams from the parent
    // while returning the new root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_new_find, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // the binding returned is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFindBinding bind(@NonNull View rootView) {
    // Each step assigns the ID of the lookup in progress before calling findViewById, so after a
    // break this holds exactly the ID that came back null.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below; only a full pass reaches the return. Lookups run in
    // field order, so when several views are missing, the first in that order is the one reported.
    missingId: {
      id = R.id.alliance_layout;
      // findViewById checks rootView and then its descendants and returns null when nothing
      // carries the ID; the assignment casts the found view to LinearLayout.
      LinearLayout allianceLayout = rootView.findViewById(R.id.alliance_layout);
      if (allianceLayout == null) {
        break missingId;
      }

      id = R.id.clCooperation;
      ConstraintLayout clCooperation = rootView.findViewById(R.id.clCooperation);
      if (clCooperation == null) {
        break missingId;
      }

      id = R.id.individual_house;
      RelativeLayout individualHouse = rootView.findViewById(R.id.individual_house);
      if (individualHouse == null) {
        break missingId;
      }

      id = R.id.intermediary_union;
      RelativeLayout intermediaryUnion = rootView.findViewById(R.id.intermediary_union);
      if (intermediaryUnion == null) {
        break missingId;
      }

      // Worked case: if the first four lookups succeed and no view carries R.id.invite_friend, id
      // holds R.id.invite_friend when the break runs. The error then names that resource, not any
      // later view that is also missing.
      id = R.id.invite_friend;
      RelativeLayout inviteFriend = rootView.findViewById(R.id.invite_friend);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.ivCooperation;
      ImageView ivCooperation = rootView.findViewById(R.id.ivCooperation);
      if (ivCooperation == null) {
        break missingId;
      }

      id = R.id.iv_mobile_advance;
      ImageView ivMobileAdvance = rootView.findViewById(R.id.iv_mobile_advance);
      if (ivMobileAdvance == null) {
        break missingId;
      }

      id = R.id.iv_mortgage_calculator_image;
      ImageView ivMortgageCalculatorImage = rootView.findViewById(R.id.iv_mortgage_calculator_image);
      if (ivMortgageCalculatorImage == null) {
        break missingId;
      }

      id = R.id.ivNewEstate;
      ImageView ivNewEstate = rootView.findViewById(R.id.ivNewEstate);
      if (ivNewEstate == null) {
        break missingId;
      }

      id = R.id.iv_scanner_image;
      ImageView ivScannerImage = rootView.findViewById(R.id.iv_scanner_image);
      if (ivScannerImage == null) {
        break missingId;
      }

      id = R.id.iv_self_order_image;
      ImageView ivSelfOrderImage = rootView.findViewById(R.id.iv_self_order_image);
      if (ivSelfOrderImage == null) {
        break missingId;
      }

      id = R.id.iv_self_search_image;
      ImageView ivSelfSearchImage = rootView.findViewById(R.id.iv_self_search_image);
      if (ivSelfSearchImage == null) {
        break missingId;
      }

      id = R.id.iv_self_search_image_2;
      ImageView ivSelfSearchImage2 = rootView.findViewById(R.id.iv_self_search_image_2);
      if (ivSelfSearchImage2 == null) {
        break missingId;
      }

      id = R.id.iv_shortvideo_image;
      ImageView ivShortvideoImage = rootView.findViewById(R.id.iv_shortvideo_image);
      if (ivShortvideoImage == null) {
        break missingId;
      }

      // R.id.layout is searched from rootView like every other ID, and findViewById tests the view
      // it is called on before its children. If the root itself carried this ID, the root would be
      // returned here.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mobile_advance;
      ConstraintLayout mobileAdvance = rootView.findViewById(R.id.mobile_advance);
      if (mobileAdvance == null) {
        break missingId;
      }

      id = R.id.mortgage_calculator;
      RelativeLayout mortgageCalculator = rootView.findViewById(R.id.mortgage_calculator);
      if (mortgageCalculator == null) {
        break missingId;
      }

      id = R.id.reddot_advance;
      ImageView reddotAdvance = rootView.findViewById(R.id.reddot_advance);
      if (reddotAdvance == null) {
        break missingId;
      }

      id = R.id.reddot_individual;
      ImageView reddotIndividual = rootView.findViewById(R.id.reddot_individual);
      if (reddotIndividual == null) {
        break missingId;
      }

      id = R.id.reddot_invite;
      ImageView reddotInvite = rootView.findViewById(R.id.reddot_invite);
      if (reddotInvite == null) {
        break missingId;
      }

      id = R.id.reddot_shortvideo;
      ImageView reddotShortvideo = rootView.findViewById(R.id.reddot_shortvideo);
      if (reddotShortvideo == null) {
        break missingId;
      }

      id = R.id.rlNewEstate;
      RelativeLayout rlNewEstate = rootView.findViewById(R.id.rlNewEstate);
      if (rlNewEstate == null) {
        break missingId;
      }

      id = R.id.rlShortvideo;
      RelativeLayout rlShortvideo = rootView.findViewById(R.id.rlShortvideo);
      if (rlShortvideo == null) {
        break missingId;
      }

      id = R.id.scanner;
      RelativeLayout scanner = rootView.findViewById(R.id.scanner);
      if (scanner == null) {
        break missingId;
      }

      // This ID comes from the com.dalvedor.optimize R class rather than this module's. The layout
      // must use that same resource ID for the title bar to be found.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(com.dalvedor.optimize.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCooperation;
      TextView tvCooperation = rootView.findViewById(R.id.tvCooperation);
      if (tvCooperation == null) {
        break missingId;
      }

      id = R.id.tvCooperationDesc;
      TextView tvCooperationDesc = rootView.findViewById(R.id.tvCooperationDesc);
      if (tvCooperationDesc == null) {
        break missingId;
      }

      id = R.id.tvIndividual;
      TextView tvIndividual = rootView.findViewById(R.id.tvIndividual);
      if (tvIndividual == null) {
        break missingId;
      }

      id = R.id.tv_mobile_advance;
      TextView tvMobileAdvance = rootView.findViewById(R.id.tv_mobile_advance);
      if (tvMobileAdvance == null) {
        break missingId;
      }

      id = R.id.tv_mobile_advance_sub_title;
      TextView tvMobileAdvanceSubTitle = rootView.findViewById(R.id.tv_mobile_advance_sub_title);
      if (tvMobileAdvanceSubTitle == null) {
        break missingId;
      }

      id = R.id.tvShortVideo;
      TextView tvShortVideo = rootView.findViewById(R.id.tvShortVideo);
      if (tvShortVideo == null) {
        break missingId;
      }

      id = R.id.tv_shortvideo_title;
      TextView tvShortvideoTitle = rootView.findViewById(R.id.tv_shortvideo_title);
      if (tvShortvideoTitle == null) {
        break missingId;
      }

      // The cast matches the LinearLayout type of the root field. A root of another class throws
      // ClassCastException here, only after all thirty-two child lookups have passed.
      return new FragmentNewFindBinding((LinearLayout) rootView, allianceLayout, clCooperation,
          individualHouse, intermediaryUnion, inviteFriend, ivCooperation, ivMobileAdvance,
          ivMortgageCalculatorImage, ivNewEstate, ivScannerImage, ivSelfOrderImage, ivSelfSearchImage,
          ivSelfSearchImage2, ivShortvideoImage, layout, mobileAdvance, mortgageCalculator,
          reddotAdvance, reddotIndividual, reddotInvite, reddotShortvideo, rlNewEstate,
          rlShortvideo, scanner, titleBar, tvCooperation, tvCooperationDesc, tvIndividual,
          tvMobileAdvance, tvMobileAdvanceSubTitle, tvShortVideo, tvShortvideoTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // An ID that the root's Resources cannot resolve makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so a layout that drops
    // or renames any required ID fails here during bind, not later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
