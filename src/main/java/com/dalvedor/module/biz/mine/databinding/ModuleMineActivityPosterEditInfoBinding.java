/*
 * Binds the poster info editing layout, which includes a PosterPreviewView, a RecyclerView and
 * three bars typed as ConstraintLayout. inflate reads
 * R.layout.module_mine_activity_poster_edit_info and passes the root to bind. bind checks twelve
 * child views in a fixed order and then casts the root to ConstraintLayout. This class only holds
 * references and sets no listeners, adapters or preview content.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.poster.widget.PosterPreviewView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityPosterEditInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives, so the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtComplete;

  @NonNull
  public final ConstraintLayout mClChooseBar;

  @NonNull
  public final ConstraintLayout mClEditBar;

  @NonNull
  public final ConstraintLayout mClToolBar;

  @NonNull
  public final ImageView mIvAddStaff;

  /**
   * Typed as PosterPreviewView from the poster widget package. The layout element with this id has
   * to be that class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PosterPreviewView mPosterPreviewView;

  /**
   * This class gives the RecyclerView no adapter or layout manager. Both have to be set by the
   * binding's user before it can show items.
   */
  @NonNull
  public final RecyclerView mRvModify;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvModify;

  @NonNull
  public final TextView mTvPosterImage;

  @NonNull
  public final TextView mTvPosterShare;

  @NonNull
  public final TextView mTvPosterWord;

  /**
   * Private; reached only from bind, once all twelve lookups are non-null.
   */
  private ModuleMineActivityPosterEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtComplete, @NonNull ConstraintLayout mClChooseBar,
      @NonNull ConstraintLayout mClEditBar, @NonNull ConstraintLayout mClToolBar,
      @NonNull ImageView mIvAddStaff, @NonNull PosterPreviewView mPosterPreviewView,
      @NonNull RecyclerView mRvModify, @NonNull TitleBar mTitleBar, @NonNull TextView mTvModify,
      @NonNull TextView mTvPosterImage, @NonNull TextView mTvPosterShare,
      @NonNull TextView mTvPosterWord) {
    this.rootView = rootView;
    this.mBtComplete = mBtComplete;
    this.mClChooseBar = mClChooseBar;
    this.mClEditBar = mClEditBar;
    this.mClToolBar = mClToolBar;
    this.mIvAddStaff = mIvAddStaff;
    this.mPosterPreviewView = mPosterPreviewView;
    this.mRvModify = mRvModify;
    this.mTitleBar = mTitleBar;
    this.mTvModify = mTvModify;
    this.mTvPosterImage = mTvPosterImage;
    this.mTvPosterShare = mTvPosterShare;
    this.mTvPosterWord = mTvPosterWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityPosterEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityPosterEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, the inflater would return parent rather than the new layout, and
    // bind would then search the wrong root. So false is passed and the view is attached
    // separately.
    View root = inflater.inflate(R.layout.module_mine_activity_poster_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityPosterEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this block skips the constructor call, leaving id naming the view that was
    // null.
    missingId: {
      id = R.id.mBtComplete;
      Button mBtComplete = rootView.findViewById(id);
      if (mBtComplete == null) {
        break missingId;
      }

      id = R.id.mClChooseBar;
      ConstraintLayout mClChooseBar = rootView.findViewById(id);
      if (mClChooseBar == null) {
        break missingId;
      }

      id = R.id.mClEditBar;
      ConstraintLayout mClEditBar = rootView.findViewById(id);
      if (mClEditBar == null) {
        break missingId;
      }

      id = R.id.mClToolBar;
      ConstraintLayout mClToolBar = rootView.findViewById(id);
      if (mClToolBar == null) {
        break missingId;
      }

      id = R.id.mIvAddStaff;
      ImageView mIvAddStaff = rootView.findViewById(id);
      if (mIvAddStaff == null) {
        break missingId;
      }

      id = R.id.mPosterPreviewView;
      // The preview lookup comes after the bars and the image, so an absent bar is reported before
      // an absent preview.
      PosterPreviewView mPosterPreviewView = rootView.findViewById(id);
      if (mPosterPreviewView == null) {
        break missingId;
      }

      id = R.id.mRvModify;
      RecyclerView mRvModify = rootView.findViewById(id);
      if (mRvModify == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvModify;
      TextView mTvModify = rootView.findViewById(id);
      if (mTvModify == null) {
        break missingId;
      }

      id = R.id.mTvPosterImage;
      TextView mTvPosterImage = rootView.findViewById(id);
      if (mTvPosterImage == null) {
        break missingId;
      }

      id = R.id.mTvPosterShare;
      TextView mTvPosterShare = rootView.findViewById(id);
      if (mTvPosterShare == null) {
        break missingId;
      }

      id = R.id.mTvPosterWord;
      TextView mTvPosterWord = rootView.findViewById(id);
      if (mTvPosterWord == null) {
        break missingId;
      }

      // All twelve views were found; only now is the root cast, so a wrong root type surfaces
      // after the child checks.
      return new ModuleMineActivityPosterEditInfoBinding((ConstraintLayout) rootView, mBtComplete,
          mClChooseBar, mClEditBar, mClToolBar, mIvAddStaff, mPosterPreviewView, mRvModify,
          mTitleBar, mTvModify, mTvPosterImage, mTvPosterShare, mTvPosterWord);
    }
    // Builds the message from the resource name, for example one ending in id/mRvModify when that
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
