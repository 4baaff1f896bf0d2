/*
 * Binds the module_house_fragment_house_poster_0 layout, whose root is a FrameLayout, to a
 * background image, a CardView and eleven views located by id. These include images, text fields,
 * a HousePosterItemView, a HousePosterRecyclerView and a plain View. inflate loads the layout and
 * hands the root to bind. bind casts the root first, then runs twelve id lookups in a fixed order
 * and stops at the first miss with a NullPointerException naming that id. Only a complete set
 * reaches the private constructor, so every field of an instance holds a view.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView;
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterRecyclerView;

public final class ModuleHouseFragmentHousePoster0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the name, a FrameLayout, and the same object as rootView and getRoot(). It is not the
   * CardView held in mCardView.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView ivPosterBg;

  /**
   * A separate descendant found by the mCardView id, distinct from the root stored in cardView.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ImageView mIvCode;

  @NonNull
  public final ImageView mIvHeadPortrait;

  @NonNull
  public final HousePosterItemView mPosterHeadView;

  @NonNull
  public final HousePosterRecyclerView mRvPosterTable;

  @NonNull
  public final TextView mTvCompany;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View mViewHeadLine;

  /**
   * Private: only bind calls it, after the root cast and all twelve lookups have succeeded.
   */
  private ModuleHouseFragmentHousePoster0Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ImageView ivPosterBg, @NonNull CardView mCardView,
      @NonNull ImageView mIvCode, @NonNull ImageView mIvHeadPortrait,
      @NonNull HousePosterItemView mPosterHeadView,
      @NonNull HousePosterRecyclerView mRvPosterTable, @NonNull TextView mTvCompany,
      @NonNull TextView mTvDescription, @NonNull TextView mTvName, @NonNull TextView mTvPhone,
      @NonNull TextView mTvTitle, @NonNull View mViewHeadLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPosterBg = ivPosterBg;
    this.mCardView = mCardView;
    this.mIvCode = mIvCode;
    this.mIvHeadPortrait = mIvHeadPortrait;
    this.mPosterHeadView = mPosterHeadView;
    this.mRvPosterTable = mRvPosterTable;
    this.mTvCompany = mTvCompany;
    this.mTvDescription = mTvDescription;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
    this.mTvTitle = mTvTitle;
    this.mViewHeadLine = mViewHeadLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseFragmentHousePoster0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes produce no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseFragmentHousePoster0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_house_fragment_house_poster_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseFragmentHousePoster0Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing view can be reported.
      FrameLayout cardView = (FrameLayout) rootView;

      // Lookups run from ivPosterBg to mViewHeadLine. For example, if both mIvCode and mTvName are
      // absent, only mIvCode is named, because the block exits at its check.
      id = R.id.ivPosterBg;
      ImageView ivPosterBg = rootView.findViewById(id);
      if (ivPosterBg == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mIvCode;
      ImageView mIvCode = rootView.findViewById(id);
      if (mIvCode == null) {
        break missingId;
      }

      id = R.id.mIvHeadPortrait;
      ImageView mIvHeadPortrait = rootView.findViewById(id);
      if (mIvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.mPosterHeadView;
      // findViewById searches the whole tree under the root. A view under this id that is not a
      // HousePosterItemView throws ClassCastException here, not the missing-view error.
      HousePosterItemView mPosterHeadView = rootView.findViewById(id);
      if (mPosterHeadView == null) {
        break missingId;
      }

      id = R.id.mRvPosterTable;
      HousePosterRecyclerView mRvPosterTable = rootView.findViewById(id);
      if (mRvPosterTable == null) {
        break missingId;
      }

      id = R.id.mTvCompany;
      TextView mTvCompany = rootView.findViewById(id);
      if (mTvCompany == null) {
        break missingId;
      }

      id = R.id.mTvDescription;
      TextView mTvDescription = rootView.findViewById(id);
      if (mTvDescription == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = rootView.findViewById(id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewHeadLine;
      // Being typed View, this lookup can fail only by returning null, never by a class mismatch.
      View mViewHeadLine = rootView.findViewById(id);
      if (mViewHeadLine == null) {
        break missingId;
      }

      // Casts the same root again; this cannot fail once the cardView cast has passed.
      return new ModuleHouseFragmentHousePoster0Binding((FrameLayout) rootView, cardView,
          ivPosterBg, mCardView, mIvCode, mIvHeadPortrait, mPosterHeadView, mRvPosterTable,
          mTvCompany, mTvDescription, mTvName, mTvPhone, mTvTitle, mViewHeadLine);
    }
    // getResourceName maps the missing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
