/*
 * Wraps an inflated row layout whose root is a LinearLayout and hands out typed references to its
 * eleven child views, so callers never look them up themselves. The inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child once and stores the references in
 * final fields, and it can also be called on a tree inflated elsewhere. If any child id is absent,
 * no binding is created and a NullPointerException naming that id is thrown.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleMineItemJokeListBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJokeImage;

  @NonNull
  public final ConstraintLayout mClVideo;

  @NonNull
  public final ImageView mIvVideo;

  @NonNull
  public final TextView mTvGiveLike;

  @NonNull
  public final TextView mTvShare;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHaveCurrency;

  @NonNull
  public final TextView tvJokeContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelfDelete;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ModuleMineItemJokeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJokeImage, @NonNull ConstraintLayout mClVideo,
      @NonNull ImageView mIvVideo, @NonNull TextView mTvGiveLike, @NonNull TextView mTvShare,
      @NonNull TextView tvCreateTime, @NonNull TextView tvHaveCurrency,
      @NonNull TextView tvJokeContent, @NonNull TextView tvName, @NonNull TextView tvSelfDelete,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivJokeImage = ivJokeImage;
    this.mClVideo = mClVideo;
    this.mIvVideo = mIvVideo;
    this.mTvGiveLike = mTvGiveLike;
    this.mTvShare = mTvShare;
    this.tvCreateTime = tvCreateTime;
    this.tvHaveCurrency = tvHaveCurrency;
    this.tvJokeContent = tvJokeContent;
    this.tvName = tvName;
    this.tvSelfDelete = tvSelfDelete;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemJokeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemJokeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are built for that container, but attaching
    // is left to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_item_joke_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemJokeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return straight to the throw, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.ivJokeImage;
      ImageView ivJokeImage = rootView.findViewById(R.id.ivJokeImage);
      if (ivJokeImage == null) {
        break missingId;
      }

      id = R.id.mClVideo;
      ConstraintLayout mClVideo = rootView.findViewById(R.id.mClVideo);
      if (mClVideo == null) {
        break missingId;
      }

      id = R.id.mIvVideo;
      ImageView mIvVideo = rootView.findViewById(R.id.mIvVideo);
      if (mIvVideo == null) {
        break missingId;
      }

      // This id, like the one for tvName, comes from an R class other than the imported one; the
      // lookup itself works the same way.
      id = com.dalvedor.soft.android.Presentation.R.id.mTvGiveLike;
      TextView mTvGiveLike = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvGiveLike);
      if (mTvGiveLike == null) {
        break missingId;
      }

      id = R.id.mTvShare;
      TextView mTvShare = rootView.findViewById(R.id.mTvShare);
      if (mTvShare == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(R.id.tvCreateTime);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvHaveCurrency;
      TextView tvHaveCurrency = rootView.findViewById(R.id.tvHaveCurrency);
      if (tvHaveCurrency == null) {
        break missingId;
      }

      id = R.id.tvJokeContent;
      TextView tvJokeContent = rootView.findViewById(R.id.tvJokeContent);
      if (tvJokeContent == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(com.dalvedor.dynamic.R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelfDelete;
      TextView tvSelfDelete = rootView.findViewById(R.id.tvSelfDelete);
      if (tvSelfDelete == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(R.id.tvTop);
      if (tvTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ModuleMineItemJokeListBinding((LinearLayout) rootView, ivJokeImage, mClVideo,
          mIvVideo, mTvGiveLike, mTvShare, tvCreateTime, tvHaveCurrency, tvJokeContent, tvName,
          tvSelfDelete, tvTop);
    }
    // Example: if the first eight lookups succeed and tvName is missing, id holds the tvName id
    // here and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
