/*
 * Keeps direct references to the views of the module_house_fragment_video_promotion_detail layout
 * so callers can read and update them without repeated lookups. A caller either inflates the
 * layout through one of the inflate methods, both of which end in bind, or passes an already
 * inflated root straight to bind. bind resolves every child by id in a fixed order and either
 * builds the holder or throws on the first id it cannot find. The object keeps no state beyond its
 * final view fields, all set once in the private constructor.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseFragmentVideoPromotionDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public view field below is never null, because bind throws instead of
   * constructing when a lookup fails.
   */
  @NonNull
  public final LinearLayout mLyOne;

  @NonNull
  public final LinearLayout mLyThree;

  @NonNull
  public final LinearLayout mLyTwo;

  @NonNull
  public final TextView mTVKwaiLike;

  @NonNull
  public final TextView mTvKwaiComment;

  @NonNull
  public final TextView mTvKwaiWatched;

  @NonNull
  public final TextView tvDouyinComment;

  @NonNull
  public final TextView tvDouyinDig;

  @NonNull
  public final TextView tvDouyinDownload;

  @NonNull
  public final TextView tvDouyinForward;

  @NonNull
  public final TextView tvDouyinShare;

  @NonNull
  public final TextView tvDouyinWatched;

  /**
   * Only bind calls this, after every argument has been found; it stores the references without
   * further checks.
   */
  private ModuleHouseFragmentVideoPromotionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLyOne, @NonNull LinearLayout mLyThree, @NonNull LinearLayout mLyTwo,
      @NonNull TextView mTVKwaiLike, @NonNull TextView mTvKwaiComment,
      @NonNull TextView mTvKwaiWatched, @NonNull TextView tvDouyinComment,
      @NonNull TextView tvDouyinDig, @NonNull TextView tvDouyinDownload,
      @NonNull TextView tvDouyinForward, @NonNull TextView tvDouyinShare,
      @NonNull TextView tvDouyinWatched) {
    this.rootView = rootView;
    this.mLyOne = mLyOne;
    this.mLyThree = mLyThree;
    this.mLyTwo = mLyTwo;
    this.mTVKwaiLike = mTVKwaiLike;
    this.mTvKwaiComment = mTvKwaiComment;
    this.mTvKwaiWatched = mTvKwaiWatched;
    this.tvDouyinComment = tvDouyinComment;
    this.tvDouyinDig = tvDouyinDig;
    this.tvDouyinDownload = tvDouyinDownload;
    this.tvDouyinForward = tvDouyinForward;
    this.tvDouyinShare = tvDouyinShare;
    this.tvDouyinWatched = tvDouyinWatched;
  }

  /**
   * Returns the stored root, typed as LinearLayout to match the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ModuleHouseFragmentVideoPromotionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so it returns the layout's own root rather than
   * the parent, which is what bind needs. The parent, when given, still supplies layout
   * parameters. Passing attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ModuleHouseFragmentVideoPromotionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_fragment_video_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order listed, so when several are missing only the first is named.
   * Example: if mLyOne is found but mLyThree is not, id stays at R.id.mLyThree and the exception
   * names that resource.
   */
  @NonNull
  public static ModuleHouseFragmentVideoPromotionDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The block's last statement returns, so the code after it runs only when a break was taken,
    // meaning some lookup returned null.
    missingId: {
      id = R.id.mLyOne;
      LinearLayout mLyOne = rootView.findViewById(id);
      if (mLyOne == null) {
        break missingId;
      }

      id = R.id.mLyThree;
      LinearLayout mLyThree = rootView.findViewById(id);
      if (mLyThree == null) {
        break missingId;
      }

      id = R.id.mLyTwo;
      LinearLayout mLyTwo = rootView.findViewById(id);
      if (mLyTwo == null) {
        break missingId;
      }

      id = R.id.mTVKwaiLike;
      TextView mTVKwaiLike = rootView.findViewById(id);
      if (mTVKwaiLike == null) {
        break missingId;
      }

      id = R.id.mTvKwaiComment;
      TextView mTvKwaiComment = rootView.findViewById(id);
      if (mTvKwaiComment == null) {
        break missingId;
      }

      id = R.id.mTvKwaiWatched;
      TextView mTvKwaiWatched = rootView.findViewById(id);
      if (mTvKwaiWatched == null) {
        break missingId;
      }

      // From here on the id entries use snake_case names while the fields stay camelCase.
      id = R.id.tv_douyin_comment;
      TextView tvDouyinComment = rootView.findViewById(id);
      if (tvDouyinComment == null) {
        break missingId;
      }

      id = R.id.tv_douyin_dig;
      TextView tvDouyinDig = rootView.findViewById(id);
      if (tvDouyinDig == null) {
        break missingId;
      }

      id = R.id.tv_douyin_download;
      TextView tvDouyinDownload = rootView.findViewById(id);
      if (tvDouyinDownload == null) {
        break missingId;
      }

      id = R.id.tv_douyin_forward;
      TextView tvDouyinForward = rootView.findViewById(id);
      if (tvDouyinForward == null) {
        break missingId;
      }

      id = R.id.tv_douyin_share;
      TextView tvDouyinShare = rootView.findViewById(id);
      if (tvDouyinShare == null) {
        break missingId;
      }

      id = R.id.tv_douyin_watched;
      TextView tvDouyinWatched = rootView.findViewById(id);
      if (tvDouyinWatched == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root is cast here, not checked earlier.
      return new ModuleHouseFragmentVideoPromotionDetailBinding((LinearLayout) rootView, mLyOne,
          mLyThree, mLyTwo, mTVKwaiLike, mTvKwaiComment, mTvKwaiWatched, tvDouyinComment,
          tvDouyinDig, tvDouyinDownload, tvDouyinForward, tvDouyinShare, tvDouyinWatched);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
